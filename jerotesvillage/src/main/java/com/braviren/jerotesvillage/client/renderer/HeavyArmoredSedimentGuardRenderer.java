/*
 * Draws the heavy armored sediment guard as a humanoid mob at 1.05 on each axis. It adds an armour
 * layer and then an eye layer that uses EYE_LOCATION. On top of the superclass rotations, m_7523_
 * adds a side-to-side sway that comes from the entity's f_267362_ values.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.HeavyArmoredSedimentGuardEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class HeavyArmoredSedimentGuardRenderer extends HumanoidMobRenderer<HeavyArmoredSedimentGuardEntity, Modelhumanoid<HeavyArmoredSedimentGuardEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/heavy_armored_sediment_guard.png");
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/resurrecter_eye.png");

    public HeavyArmoredSedimentGuardRenderer(EntityRendererProvider.Context p_174173_) {
        super(p_174173_, new Modelhumanoid(p_174173_.m_174023_(ModelLayers.f_171162_)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel<>(p_174173_.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(p_174173_.m_174023_(ModelLayers.f_171165_)), p_174173_.m_266367_()));
        // Layers are drawn in the order they are added, so the eye layer comes after the armour
        // layer. It builds its own Modelhumanoid from the same ModelLayers.f_171162_ layer as the
        // body.
        this.m_115326_(new ResurrecterEyesLayer<>(this,new Modelhumanoid<>(p_174173_.m_174023_(ModelLayers.f_171162_)),EYE_LOCATION));

    }

    @Override
    protected void m_7546_(HeavyArmoredSedimentGuardEntity arg, PoseStack arg2, float f) {
        arg2.m_85841_(1.05F, 1.05F, 1.05F);
        super.m_7546_(arg, arg2, f);
    }

    public ResourceLocation m_5478_(HeavyArmoredSedimentGuardEntity p_113826_) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(HeavyArmoredSedimentGuardEntity livingEntity, PoseStack poseStack, float p_115269_, float p_115270_, float p_115271_) {
        super.m_7523_(livingEntity, poseStack, p_115269_, p_115270_, p_115271_);
        // Below the 0.01 threshold, only the superclass rotations apply.
        if (livingEntity.f_267362_.m_267731_() < 0.01) {
            return;
        }

        float f1 = 13.0F;
        float f2 = livingEntity.f_267362_.m_267590_(p_115271_) + 6.0F;
        // For non-negative f2 this is a triangle wave with period 13 and a range of -1 to 1. If
        // m_267590_ returns 1, then f2 is 7 and f3 = (|7 - 6.5| - 3.25) / 3.25 = -0.846. If it
        // returns 7, then f2 is 13 and f3 = (|0 - 6.5| - 3.25) / 3.25 = 1.
        float f3 = (Math.abs(f2 % f1 - f1 * 0.5F) - f1 * 0.25F) / (f1 * 0.25F);
        // The factor 3.5 sets the peak, so the value passed to m_252977_ stays between -3.5 and
        // 3.5.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(3.5F * f3));
    }
}
