/*
 * Supplies the client-side drawing setup for RustBeetleEntity. The constructor bakes a
 * Modelrust_beetle from that model's LAYER_LOCATION. m_7546_ applies the same 1.5 factor on every
 * axis before the inherited step, and m_5478_ returns one fixed texture for every beetle.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelrust_beetle;
import com.braviren.jerotesvillage.entity.Animal.RustBeetleEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RustBeetleRenderer extends MobRenderer<RustBeetleEntity, Modelrust_beetle<RustBeetleEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/rust_beetle.png");

    public RustBeetleRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelrust_beetle<>(context.m_174023_(Modelrust_beetle.LAYER_LOCATION)), 1.0F);
    }
    @Override
    protected void m_7546_(RustBeetleEntity entity, PoseStack pPoseStack, float partialTick) {
        // The factor goes onto the stack before super is called, so the inherited m_7546_ works on
        // the already adjusted stack. Equal values on all three axes keep the model's proportions.
        pPoseStack.m_85841_(1.5F, 1.5F, 1.5F);
        super.m_7546_(entity, pPoseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(RustBeetleEntity pEntity) {
        return LOCATION;
    }
}
