/*
 * Renders the sediment guard as a player-shaped humanoid with armor and a glowing-eye overlay,
 * slightly enlarged. While it walks, it tilts from side to side in step with its walk cycle. The
 * model, armor and eye layers are all baked from the renderer context in the constructor. Rotation
 * setup adds the sway on top of the parent's rotations.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.SedimentGuardEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SedimentGuardRenderer extends HumanoidMobRenderer<SedimentGuardEntity, Modelhumanoid<SedimentGuardEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/sediment_guard.png");
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/resurrecter_eye.png");
    /**
     * Layers draw in the order they are added: armor first, then the eye layer. The eye layer uses
     * its own copy of the player model and the shared resurrecter eye texture.
     */
    public SedimentGuardRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), EYE_LOCATION));
    }

    @Override
    protected void m_7546_(SedimentGuardEntity entity, PoseStack poseStack, float partialTicks) {
        // Scaling happens before the parent's scaling, so the two factors multiply.
        poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        super.m_7546_(entity, poseStack, partialTicks);
    }

    @Override
    public ResourceLocation m_5478_(SedimentGuardEntity entity) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(SedimentGuardEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Below a walk speed of 0.01 the mob stands upright with no sway.
        if (entity.f_267362_.m_267731_() < 0.01) {
            return;
        } else {
            float swing1 = entity.f_267362_.m_267590_(partialTicks) + 6F;
            // This makes a triangle wave over a 13-unit walk period that ranges over [-1, 1]. For
            // example, a walk position of 0.5 gives swing1 6.5, so f6 is (0 - 3.25) / 3.25 = -1. A
            // position of 7 gives swing1 13, which wraps to 0, so f6 is (6.5 - 3.25) / 3.25 = 1.
            float f6 = (Math.abs(swing1 % 13 - 6.5F) - 3.25F) / 3.25F;
            // Rolls about the Z axis by up to 3.5 degrees either way.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(3.5F * f6));
        }
    }
}
