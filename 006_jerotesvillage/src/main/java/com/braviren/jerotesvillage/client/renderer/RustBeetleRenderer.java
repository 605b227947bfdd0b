/*
 * Draws the rust beetle mob with its own model, one fixed texture and an enlarged pose. The
 * constructor bakes the model from Modelrust_beetle.LAYER_LOCATION. m_7546_ applies a uniform 1.5
 * factor before the superclass step, and m_5478_ always returns the same texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelrust_beetle;
import com.braviren.jerotesvillage.entity.Animal.RustBeetleEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RustBeetleRenderer extends MobRenderer<RustBeetleEntity, Modelrust_beetle<RustBeetleEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/rust_beetle.png");
    public RustBeetleRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelrust_beetle<>(context.m_174023_(Modelrust_beetle.LAYER_LOCATION)), 1f);
    }

    /**
     * The 1.5 factor goes onto the pose stack before super.m_7546_ is called, so it is already in
     * place when the superclass method runs.
     */
    protected void m_7546_(RustBeetleEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(1.5f, 1.5f, 1.5F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(RustBeetleEntity entity) {
        return LOCATION;
    }
}
