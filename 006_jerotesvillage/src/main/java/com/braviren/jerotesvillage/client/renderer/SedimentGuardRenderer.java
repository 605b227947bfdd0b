/*
 * Draws the sediment guard humanoid with armor, an eye overlay and a walking sway. The constructor
 * adds the armor layer first and the eye layer after it, so the eyes are drawn over the armor.
 * m_7546_ enlarges the pose by 1.05, and m_7523_ runs the superclass rotations first and then adds
 * a roll driven by f_267362_.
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
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/sediment_guard.png");
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/resurrecter_eye.png");


    public SedimentGuardRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        // The eye layer uses its own humanoid model with EYE_LOCATION, a separate file from the
        // body texture.
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), EYE_LOCATION));

    }

    protected void m_7546_(SedimentGuardEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    public ResourceLocation m_5478_(SedimentGuardEntity entity) {
        return LOCATION;
    }

    /**
     * The sway is applied after the superclass call, so it rotates on top of whatever the
     * superclass has already placed on the stack.
     */
    protected void m_7523_(SedimentGuardEntity pEntityLiving, PoseStack pMatrixStack, float pAgeInTicks, float pRotationYaw, float pPartialTicks) {
        super.m_7523_(pEntityLiving, pMatrixStack, pAgeInTicks, pRotationYaw, pPartialTicks);

        // Sway around the Z axis while walking
        if ((double)pEntityLiving.f_267362_.m_267731_() >= 0.01D) {
            // The +6 offset shifts the phase, so a walk value of 0 starts near one peak instead of
            // at the wave's midpoint.
            float f = pEntityLiving.f_267362_.m_267590_(pPartialTicks) + 6.0F;
            // This is a triangle wave over a period of 13 that runs from -1 to 1. With a walk
            // value of 0.5, f is 6.5 and f1 is -1. With a walk value of 7, f is 13 and f1 is 1.
            // With a walk value of 0, f is 6 and f1 is about -0.85.
            float f1 = (Math.abs(f % 13.0F - 6.5F) - 3.25F) / 3.25F;
            // The sway peaks at 3.5 either way, so the three examples above give -3.5, 3.5 and
            // about -2.96.
            pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(3.5F * f1));
        }
    }
}
