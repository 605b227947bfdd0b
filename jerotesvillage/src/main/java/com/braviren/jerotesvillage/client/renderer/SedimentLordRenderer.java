/*
 * Draws the SedimentLordEntity boss at 1.05 scale with head, elytra, held-item, armor and eyes
 * layers, and adds a side-to-side sway while it moves. m_7523_ first lets the parent apply its
 * rotations. Then, unless the movement value is near zero, it adds one more rotation about
 * Axis.f_252403_, at most 1.5 either way, driven by the entity's f_267362_ so that the sway
 * follows its walk.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.layer.SedimentItemInHandLayer;
import com.braviren.jerotesvillage.client.model.Modelsediment_lord;
import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SedimentLordRenderer
        extends MobRenderer<SedimentLordEntity, Modelsediment_lord<SedimentLordEntity>>
{
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/sediment_lord.png");
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/sediment_lord_eye.png");


    public SedimentLordRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsediment_lord<>(context.m_174023_(Modelsediment_lord.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), 1.0F, 1.0F, 1.0F, context.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, context.m_174027_()));
        this.m_115326_(new SedimentItemInHandLayer<>(this, context.m_234598_()));
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        // The eyes layer gets its own model instance from the same layer location and is drawn
        // with sediment_lord_eye.png.
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelsediment_lord<>(context.m_174023_(Modelsediment_lord.LAYER_LOCATION)), EYE_LOCATION));

    }
    @Override
    protected void m_7546_(SedimentLordEntity entity, PoseStack pose, float partialTick) {
        pose.m_85841_(1.05f, 1.05f, 1.05f);
        super.m_7546_(entity, pose, partialTick);
    }

    @Override
    protected float m_6441_(SedimentLordEntity entity) {
        // Returns 0 for every entity.
        return 0f;
    }

    @Override
    public ResourceLocation m_5478_(SedimentLordEntity mob) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(SedimentLordEntity corruptedAmmotEntity, PoseStack pose, float lengthXZ, float yaw, float ticks) {
        // The parent's rotations go first, so the sway is added on top of them.
        super.m_7523_(corruptedAmmotEntity, pose, lengthXZ, yaw, ticks);
        // Below 0.01 this returns early, so a standing entity gets no extra rotation at all.
        if (corruptedAmmotEntity.f_267362_.m_267731_() < 0.01) {
            return;
        }

        // The +6 offset shifts the wave so that position 0 lands near its low end rather than
        // mid-swing.
        float f1 = corruptedAmmotEntity.f_267362_.m_267590_(ticks) + 6F;
        // This is a triangle wave with period 13, mapped to -1..1. Position 0 gives f1 = 6, |6 -
        // 6.5| - 3.25 = -2.75, so f2 ≈ -0.85. Position 0.5 gives f2 = -1. Position 7 gives f1 =
        // 13, which wraps to 0, so f2 = 1.
        float f2 = (Math.abs(f1 % 13F - 6.5F) - 3.25F) / 3.25F;
        // The rotation amount is 1.5 × f2, so it swings between -1.5 and 1.5.
        pose.m_252781_(Axis.f_252403_.m_252977_(1.5F * f2));
    }
}
