/*
 * Renders the Chibao humanoid at 0.9 scale with armor and held-item layers, and adds a
 * side-to-side body roll while it walks. The constructor registers the layers once. Each frame,
 * the scale and rotation overrides adjust the pose stack before the base humanoid rendering draws
 * the model with the fixed texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ChibaoItemInHandLayer;
import com.braviren.jerotesvillage.client.model.Modelchibao;
import com.braviren.jerotesvillage.entity.Humanoid.ChibaoEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class ChibaoRenderer extends HumanoidMobRenderer<ChibaoEntity, Modelchibao<ChibaoEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/chibao.png");


    public ChibaoRenderer(EntityRendererProvider.Context context) {
        // 0.8F is the shadow radius passed to the humanoid base renderer.
        super(context, new Modelchibao<>(context.m_174023_(Modelchibao.LAYER_LOCATION)), 0.8F);
        // Armor is drawn on two vanilla humanoid armor models, each baked from a different model
        // layer.
        this.m_115326_(
                new HumanoidArmorLayer(
                        this,
                        (HumanoidModel) new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)),
                        (HumanoidModel) new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)),
                        context.m_266367_()
                )
        );
        // Held items go through the mod's own layer, built from the context.
        this.m_115326_(new ChibaoItemInHandLayer<>(this, context.m_234598_()));
    }

    protected void m_7546_(ChibaoEntity witch, PoseStack poseStack, float partialTicks) {
        // The shrink is applied before super so it wraps whatever the base class adds to the pose
        // stack.
        poseStack.m_85841_(0.9F, 0.9F, 0.9F);
        super.m_7546_(witch, poseStack, partialTicks);
    }

    public ResourceLocation m_5478_(ChibaoEntity witch) {
        return LOCATION;
    }





    protected void m_7523_(ChibaoEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // When the walk animation value is under 0.01, the method returns after the base
        // rotations, so a standing Chibao gets no sway.
        if ((double)entity.f_267362_.m_267731_() < 0.01) {
            return;
        }
        else {
            // Sway the body side to side while walking
            float walkPosition = entity.f_267362_.m_267590_(partialTicks) + 6.0F;
            // This is a triangle wave with period 13 that spans -1 to 1. For example, a position
            // of 0 gives walkPosition 6, then |6 - 6.5| = 0.5, and (0.5 - 3.25) / 3.25 ≈ -0.846. A
            // position of 0.5 gives exactly -1.
            float sway = (Math.abs(walkPosition % 13.0F - 6.5F) - 3.25F) / 3.25F;
            // Multiplying by 6.5 caps the roll at ±6.5, so sway -0.846 rolls about -5.5.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(6.5F * sway));

        }
    }


}
