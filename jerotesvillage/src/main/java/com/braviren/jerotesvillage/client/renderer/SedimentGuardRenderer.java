/*
 * Renders SedimentGuardEntity as a humanoid with a fixed texture, armor and an eye texture layer,
 * and adds a walking sway on top of the parent's rotations. The size factor 1.05 is applied before
 * the parent's m_7546_, and the sway runs after the parent's m_7523_ so it stacks on that result.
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

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/sediment_guard.png");

    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/resurrecter_eye.png");

    public SedimentGuardRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), EYE_LOCATION));
    }

    protected void m_7546_(SedimentGuardEntity pEntity, PoseStack pMatrixStack, float pPartialTicks) {
        float f = 1.05F;
        pMatrixStack.m_85841_(f, f, f);
        super.m_7546_(pEntity, pMatrixStack, pPartialTicks);
    }

    public ResourceLocation m_5478_(SedimentGuardEntity pEntity) {
            return LOCATION;
    }

    protected void m_7523_(SedimentGuardEntity pEntity, PoseStack pMatrixStack, float ageInTick, float pRotationYaw, float pPartialTicks) {
        super.m_7523_(pEntity, pMatrixStack, ageInTick, pRotationYaw, pPartialTicks);
        // Sway the body side to side while walking
        if (!((double)pEntity.f_267362_.m_267731_() < 0.01D)) {
            float f1 = pEntity.f_267362_.m_267590_(pPartialTicks) + 6.0F;
            // f2 is a triangle wave over f1 with period 13, running from -1 to 1 for non-negative
            // f1; for example f1 = 6.5 gives -1, f1 = 9.75 gives 0 and f1 = 13 gives (6.5 - 3.25)
            // / 3.25 = 1. The +6 shifts where the cycle starts.
            float f2 = (Math.abs(f1 % 13.0F - 6.5F) - 3.25F) / 3.25F;
            // The rotation amount is 3.5 * f2, ranging from -3.5 to 3.5 within that bound.
            pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(3.5F * f2));
        }
    }
}
