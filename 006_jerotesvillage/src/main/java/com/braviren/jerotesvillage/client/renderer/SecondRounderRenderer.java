/*
 * Draws the second rounder humanoid on a player-style humanoid model with a skin body layer and an
 * armor layer. Two armor models are baked from separate layer locations and handed to
 * HumanoidArmorLayer along with the context's m_266367_(). m_7546_ enlarges the pose by 1.1, and
 * the texture is fixed.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderRenderer extends HumanoidMobRenderer<SecondRounderEntity, Modelhumanoid<SecondRounderEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/second_rounder.png");

    public SecondRounderRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.55F);
        // The layer is keyed by the string "second_rounder" and uses its own model instance. It is
        // added before the armor layer, so it is drawn first.
        this.m_115326_(new SkinEntityBodyLayer(this, new Modelhumanoid(context.m_174023_(ModelLayers.f_171162_)), "second_rounder"));
        // The two HumanoidArmorModel instances come from different layer locations, f_171164_ and
        // f_171165_.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    protected void m_7546_(SecondRounderEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(1.1F, 1.1F, 1.1F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    public ResourceLocation m_5478_(SecondRounderEntity entity) {
        return LOCATION;
    }

}
