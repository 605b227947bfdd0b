/*
 * Draws the iron teeth entity at 0.75 of the model's size with a 0.4 shadow radius. It adds the
 * same triangle-wave sway about Axis.f_252403_ as HeavyArmoredSedimentGuardRenderer, but with a
 * larger peak.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modeliron_teeth;
import com.braviren.jerotesvillage.entity.MagicSummoned.IronTeeth.IronTeethEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class IronTeethRenderer extends MobRenderer<IronTeethEntity,Modeliron_teeth<IronTeethEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/iron_teeth.png");

    public IronTeethRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeliron_teeth<>(context.m_174023_(Modeliron_teeth.LAYER_LOCATION)), 0.4F);
    }

    @Override
    protected void m_7546_(IronTeethEntity entity, PoseStack poseStack, float f) {
        poseStack.m_85841_(0.75F, 0.75F, 0.75F);
        super.m_7546_(entity, poseStack, f);
    }

    @Override
    public ResourceLocation m_5478_(IronTeethEntity entity) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(IronTeethEntity livingEntity, PoseStack poseStack, float p_115269_, float p_115270_, float p_115271_) {
        super.m_7523_(livingEntity, poseStack, p_115269_, p_115270_, p_115271_);
        // When the value from m_267731_ is under 0.01, the sway is skipped and only the superclass
        // rotations remain.
        if (livingEntity.f_267362_.m_267731_() < 0.01) {
            return;
        }

        float f1 = 13.0F;
        float f2 = livingEntity.f_267362_.m_267590_(p_115271_) + 6.0F;
        float f3 = (Math.abs(f2 % f1 - f1 * 0.5F) - f1 * 0.25F) / (f1 * 0.25F);
        // With f3 between -1 and 1, the angle ranges from -6.5 to 6.5. For example, f2 = 13 gives
        // f3 = 1 and an angle of 6.5.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(6.5F * f3));
    }
}
