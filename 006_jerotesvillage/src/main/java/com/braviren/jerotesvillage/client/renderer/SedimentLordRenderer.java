/*
 * Renders the boss with its own model and a fixed body texture, plus an armor layer and a
 * ResurrecterEyesLayer drawn with EYE_LOCATION. Each frame, m_7546_ passes 1.05 to m_85841_ before
 * the inherited code runs. m_7523_ runs the inherited rotations first and then, only while the
 * entity is moving, adds a tilt that follows a triangle wave.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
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
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/sediment_lord.png");
    /**
     * Only the eye layer uses this texture; the body texture comes from m_5478_.
     */
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/sediment_lord_eye.png");
    public SedimentLordRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsediment_lord(context.m_174023_(Modelsediment_lord.LAYER_LOCATION)), 0.5f);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), EYE_LOCATION));
    }

    @Override
    protected void m_7546_(SedimentLordEntity entity, PoseStack poseStack, float ageInTicks){
        float f1 = 1.05F;
        poseStack.m_85841_(f1, f1, f1);
        // The factor is applied before super, so the inherited m_7546_ works on the already scaled
        // stack.
        super.m_7546_(entity, poseStack, ageInTicks);
    }

    @Override
    protected float m_6441_(SedimentLordEntity SedimentLordEntity) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SedimentLordEntity entity) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(SedimentLordEntity archillagerEntity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(archillagerEntity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // A m_267731_ value under 0.01 counts as standing still, so only the inherited rotations
        // are kept.
        if ((double) archillagerEntity.f_267362_.m_267731_() < 0.01) {
            return;
        }
        // sway the body side to side while walking
        float f = archillagerEntity.f_267362_.m_267590_(partialTicks) + 6.0F;
        // This is a triangle wave of period 13 that runs between 1 and -1: f = 13 gives (6.5 -
        // 3.25) / 3.25 = 1, f = 6.5 gives -1 and f = 9.75 gives 0.
        float f1 = (Math.abs(f % 13.0F - 6.5F) - 3.25F) / 3.25F;
        // With a factor of 1.5 the angle stays between -1.5 and 1.5.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(1.5F * f1));
    }
}
