/*
 * Renders the sediment lord boss with its own model, armor and a lord-specific eye overlay,
 * enlarged by 1.05. It does not flip over on death. While walking it sways gently in time with its
 * walk cycle. All models are baked once in the constructor from the renderer context.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.model.Modelsediment_lord;
import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SedimentLordRenderer extends HumanoidMobRenderer<SedimentLordEntity, Modelsediment_lord<SedimentLordEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/sediment_lord.png");
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/sediment_lord_eye.png");
    /**
     * The body and the eye layer each get a separately baked instance of the lord model from the
     * same layer location. The armor layers still use the player armor models.
     */
    public SedimentLordRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsediment_lord<>(context.m_174023_(Modelsediment_lord.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelsediment_lord<>(context.m_174023_(Modelsediment_lord.LAYER_LOCATION)), EYE_LOCATION));
    }

    @Override
    protected void m_7546_(SedimentLordEntity entity, PoseStack poseStack, float partialTicks) {
        // Multiplies with whatever scaling the parent then applies.
        poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        super.m_7546_(entity, poseStack, partialTicks);
    }

    @Override
    protected float m_6441_(SedimentLordEntity entity) {
        // Returning zero degrees removes the sideways death topple, so the boss stays upright
        // while dying.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SedimentLordEntity entity) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(SedimentLordEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Nearly motionless walk speed (under 0.01) skips the sway entirely.
        if (entity.f_267362_.m_267731_() < 0.01) {
            return;
        } else {
            float swing1 = entity.f_267362_.m_267590_(partialTicks) + 6F;
            // This is the same triangle wave as the guard's, with a 13-unit period and values from
            // -1 to 1. For example, position 0 gives swing1 6, so f6 is (0.5 - 3.25) / 3.25 ≈
            // -0.85.
            float f6 = (Math.abs(swing1 % 13 - 6.5F) - 3.25F) / 3.25F;
            // The amplitude is only 1.5 degrees, smaller than the 3.5 used for the other sediment
            // mobs.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(1.5F * f6));
        }
    }
}
