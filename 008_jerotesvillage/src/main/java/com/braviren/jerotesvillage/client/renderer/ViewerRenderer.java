/*
 * Draws the viewer mob as a humanoid shrunk to 0.9375 of its model size, always with the same base
 * texture. The constructor stacks three layers on the base model: a body layer, a clothes layer
 * that uses the mask texture, and armor. Each layer gets its own model instance baked from the
 * context rather than sharing the base one.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ClothesLayer;
import com.braviren.jerotesvillage.client.layer.ViewerOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Other.ViewerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class ViewerRenderer extends HumanoidMobRenderer<ViewerEntity, Modelhumanoid<ViewerEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/viewer.png");

    /**
     * Handed only to the clothes layer; m_5478_ never returns it.
     */
    private static final ResourceLocation MASK_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/viewer_mask.png");
    public ViewerRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelhumanoid<>(pContext.m_174023_(ModelLayers.f_171162_)), 0.5F);
        this.m_115326_(new ViewerOtherBodyLayer<>(this, new Modelhumanoid<>(pContext.m_174023_(ModelLayers.f_171162_))));
        this.m_115326_(new ClothesLayer<>(this, new Modelhumanoid<>(pContext.m_174023_(ModelLayers.f_171162_)), MASK_LOCATION));
        // Armor gets two separate armor models, baked from two different layer definitions, plus
        // the context's m_266367_ value.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));

    }

    /**
     * Scales all three axes by 0.9375 (15/16) before the superclass's step, so a model 2 blocks
     * tall draws 1.875 tall.
     */
    protected void m_7546_(ViewerEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        pMatrixStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    /**
     * Returns LOCATION for every viewer, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(ViewerEntity pEntity) {
        return LOCATION;
    }


}
