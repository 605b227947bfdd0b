/*
 * Renders the sediment soul stabilizer as a player-shaped humanoid with armor and the shared
 * resurrecter eye overlay, scaled to 1.05. It sways side to side while walking. Apart from the
 * entity type and the body texture, it matches the sediment guard's rendering: the same model
 * layers, eye texture, scale and 3.5 degree sway.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.SedimentSoulStabilizerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SedimentSoulStabilizerRenderer extends HumanoidMobRenderer<SedimentSoulStabilizerEntity, Modelhumanoid<SedimentSoulStabilizerEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/sediment_soul_stabilizer.png");
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/resurrecter_eye.png");
    /**
     * Armor is added before the eyes, so the eye overlay draws after the armor.
     */
    public SedimentSoulStabilizerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), EYE_LOCATION));
    }

    @Override
    protected void m_7546_(SedimentSoulStabilizerEntity entity, PoseStack poseStack, float partialTicks) {
        // Scales before the parent's own scaling; the two factors multiply.
        poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        super.m_7546_(entity, poseStack, partialTicks);
    }

    @Override
    public ResourceLocation m_5478_(SedimentSoulStabilizerEntity entity) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(SedimentSoulStabilizerEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // A walk speed below 0.01 leaves the pose untouched.
        if (entity.f_267362_.m_267731_() < 0.01) {
            return;
        } else {
            float swing1 = entity.f_267362_.m_267590_(partialTicks) + 6F;
            // Triangle wave from -1 to 1 over 13 units of walk position. For example, position
            // 3.25 gives swing1 9.25 and |9.25 - 6.5| = 2.75, so f6 ≈ -0.15.
            float f6 = (Math.abs(swing1 % 13 - 6.5F) - 3.25F) / 3.25F;
            // Roll about Z, at most 3.5 degrees each way.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(3.5F * f6));
        }
    }
}
