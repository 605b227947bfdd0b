/*
 * Draws the SedimentLordEntity boss as a humanoid using Modelsediment_lord, with a
 * HumanoidArmorLayer and a ResurrecterEyesLayer that uses sediment_lord_eye.png. The body is
 * enlarged 1.05 times and m_6441_ is fixed at 0. m_7523_ adds a small side-to-side sway whenever
 * the entity's f_267362_ walk state is moving.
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

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/sediment_lord.png");
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/sediment_lord_eye.png");
    public SedimentLordRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsediment_lord<>(context.m_174023_(Modelsediment_lord.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        // The eye layer gets its own model instance, baked from the same LAYER_LOCATION as the
        // base model.
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelsediment_lord<>(context.m_174023_(Modelsediment_lord.LAYER_LOCATION)), EYE_LOCATION));
    }

    @Override
    protected void m_7546_(SedimentLordEntity pEntity, PoseStack pPoseStack, float pPartialTicks) {
        pPoseStack.m_85841_(1.05f, 1.05f, 1.05f);
        // The scale is applied before super, so the inherited steps run inside the 1.05x pose.
        super.m_7546_(pEntity, pPoseStack, pPartialTicks);
    }

    @Override
    protected float m_6441_(SedimentLordEntity entity) {
        // This returns 0 for every entity, replacing the inherited value.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SedimentLordEntity pEntity) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(SedimentLordEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // When f_267362_.m_267731_() is under 0.01 the sway is skipped, leaving only the rotations
        // from super.
        if (entity.f_267362_.m_267731_() < 0.01) {
            return;
        } else {
            // Sway slightly side to side while walking
            float walkPosition = entity.f_267362_.m_267590_(partialTicks) + 6.0F;
            // This is a triangle wave with period 13 in walk position. For a non-negative
            // walkPosition, walkPosition % 13 lies in [0, 13), so sway runs from -1 to 1. For
            // example, walkPosition 6 gives (|6 - 6.5| - 3.25) / 3.25 ≈ -0.85, and 12.5 gives (6 -
            // 3.25) / 3.25 ≈ 0.85. The +6 shifts where in the cycle the sway starts.
            float sway = (Math.abs(walkPosition % 13.0F - 6.5F) - 3.25F) / 3.25F;
            // The angle is 1.5 * sway, at most 1.5 either way, and it is added on top of the
            // inherited rotations.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(1.5F * sway));
        }
    }
}
