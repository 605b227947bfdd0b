/*
 * Renders the rust beetle at 1.5 times size with a fixed texture and a 1.0 shadow, and turns it
 * fully over when it dies.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelrust_beetle;
import com.braviren.jerotesvillage.entity.Animal.RustBeetleEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RustBeetleRenderer extends MobRenderer<RustBeetleEntity, Modelrust_beetle<RustBeetleEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/rust_beetle.png");
    public RustBeetleRenderer(EntityRendererProvider.Context delegate) {
        super(delegate, new Modelrust_beetle(delegate.m_174023_(Modelrust_beetle.LAYER_LOCATION)), 1.0F);
    }

    @Override
    protected float m_6441_(RustBeetleEntity entity) {return 180.0F;}

    @Override
    protected void m_7546_(RustBeetleEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(1.5F, 1.5F, 1.5F);
        // The scale is applied before the inherited step, so the whole model is drawn 1.5 times
        // larger.
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(RustBeetleEntity entity) {
        // Same texture in every state.
        return LOCATION;
    }
}
