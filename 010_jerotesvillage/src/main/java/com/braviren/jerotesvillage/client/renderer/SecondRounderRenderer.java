/*
 * Draws SecondRounderEntity as a humanoid mob built from Modelhumanoid_wide_or_slim, enlarged by a
 * uniform 1.1 factor and always textured with second_rounder.png. The constructor sets up the base
 * model and then attaches three layers in order: a SkinEntityBodyLayer keyed "second_rounder", a
 * HumanoidArmorLayer and a TruesightLayer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.TruesightLayer;
import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid_wide_or_slim;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderRenderer extends HumanoidMobRenderer<SecondRounderEntity, Modelhumanoid_wide_or_slim<SecondRounderEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder.png");
    public SecondRounderRenderer(EntityRendererProvider.Context context) {
        // The base model and the skin layer each get their own model instance baked from the same
        // LAYER_LOCATION, so their state is held separately. 0.55F is the shadow radius passed to
        // the mob renderer.
        super(context, new Modelhumanoid_wide_or_slim<>(context.m_174023_(Modelhumanoid_wide_or_slim.LAYER_LOCATION)), 0.55F);
        this.m_115326_(new SkinEntityBodyLayer<>(this, new Modelhumanoid_wide_or_slim<>(context.m_174023_(Modelhumanoid_wide_or_slim.LAYER_LOCATION)), "second_rounder"));
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        this.m_115326_(new TruesightLayer(this));
    }

    @Override
    protected void m_7546_(SecondRounderEntity pEntity, PoseStack pPoseStack, float pPartialTicks) {
        // The scale is applied before the super call, so whatever the inherited method adds to the
        // pose sits inside this 1.1x enlargement.
        pPoseStack.m_85841_(1.1f, 1.1f, 1.1f);
        super.m_7546_(pEntity, pPoseStack, pPartialTicks);
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderEntity pEntity) {
        // Every entity gets the same texture; nothing on the instance changes it.
        return LOCATION;
    }
}
