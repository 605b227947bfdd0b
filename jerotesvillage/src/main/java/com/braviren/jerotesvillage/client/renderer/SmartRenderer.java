/*
 * Draws SmartEntity with the shared humanoid model, an armor layer and one fixed texture, at a
 * slightly reduced size.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Smart.SmartEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SmartRenderer extends HumanoidMobRenderer<SmartEntity, Modelhumanoid<SmartEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/braviren_old.png");

    public SmartRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius handed to HumanoidMobRenderer.
        super(context, new Modelhumanoid<>(context.m_174023_(Modelhumanoid.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    protected void m_7546_(SmartEntity entity, PoseStack poseStack, float partialTick) {
        // The factor 0.9375 on all three axes is applied before super.m_7546_, so whatever the
        // superclass does next works in the reduced frame. A model 32 units tall ends up 30 units
        // tall.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(SmartEntity entity) {
        // Every SmartEntity gets the same texture whatever its state.
        return LOCATION;
    }
}
