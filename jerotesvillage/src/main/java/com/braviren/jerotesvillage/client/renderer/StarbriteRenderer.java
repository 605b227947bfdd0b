/*
 * Renders StarbriteEntity with one fixed texture and adds two motions on top of the superclass
 * rotation. One is a steady wobble driven by ageInTicks. The other is a gradual tip onto its side
 * driven by the entity's air tick.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelstarbrite;
import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.StarbriteEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class StarbriteRenderer extends MobRenderer<StarbriteEntity, Modelstarbrite<StarbriteEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/fish/starbrite.png");

    public StarbriteRenderer(EntityRendererProvider.Context context) {
        // 0.3F is the shadow radius passed to MobRenderer.
        super(context, new Modelstarbrite<>(context.m_174023_(Modelstarbrite.LAYER_LOCATION)), 0.3F);
    }

    @Override
    protected void m_7546_(StarbriteEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(StarbriteEntity entity) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(StarbriteEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTick);
        // The wobble angle is 4.3 times Mth.m_14031_ of 0.6 × ageInTicks. It is applied after
        // super.m_7523_, so it adds to the superclass rotation rather than being overwritten by
        // it.
        float f = 4.3F * Mth.m_14031_(0.6F * ageInTicks);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(f));
        // Gradually tips onto its side once the air tick passes 100, fully after 50 more ticks
        if (entity.getAirTick() >= 100) {
            // min caps the fraction at 1. An air tick of 125 gives 25/50 = 0.5, so a shift of
            // 0.05, 0.05, -0.05 and half of the 90 turn about Axis.f_252403_. An air tick of 150
            // or more gives the full 0.1 shift and 90.
            float rotate = Math.min(entity.getAirTick() - 100, 50) / 50.0F;
            poseStack.m_252880_(0.1F * rotate, 0.1F * rotate, -0.1F * rotate);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * rotate));
        }
    }
}
