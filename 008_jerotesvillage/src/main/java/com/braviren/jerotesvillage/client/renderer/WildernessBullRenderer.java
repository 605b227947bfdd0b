/*
 * Draws the wilderness bull at 1.5 times model size, choosing a baby or adult base texture and
 * adding tame, horn, saddle and armor overlays as layers in that order. Each of the first three
 * overlays gets its own model instance baked from the same layer definition as the base, so it
 * shares the base geometry. The tame, horn and saddle textures reach only their layers; m_5478_
 * chooses between the baby and adult textures alone.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.HornLayer;
import com.braviren.jerotesvillage.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.layer.WildernessBullArmorLayer;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull;
import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class WildernessBullRenderer extends MobRenderer<WildernessBullEntity, Modelwilderness_bull<WildernessBullEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull.png");

    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull_tame.png");

    private static final ResourceLocation BABY_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull_baby.png");

    private static final ResourceLocation HORN_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull_horn.png");

    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_bull_saddle.png");

    public WildernessBullRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelwilderness_bull<>(pContext.m_174023_(Modelwilderness_bull.LAYER_LOCATION)), 1.1F);
        this.m_115326_(new TameLayer<>(this, new Modelwilderness_bull<>(pContext.m_174023_(Modelwilderness_bull.LAYER_LOCATION)), TAME_LOCATION));
        this.m_115326_(new HornLayer<>(this, new Modelwilderness_bull<>(pContext.m_174023_(Modelwilderness_bull.LAYER_LOCATION)), HORN_LOCATION));
        this.m_115326_(new SaddleLayer<>(this, new Modelwilderness_bull<>(pContext.m_174023_(Modelwilderness_bull.LAYER_LOCATION)), SADDLE_LOCATION));
        // The armor layer takes the context's m_174027_ value instead of a model and texture.
        this.m_115326_(new WildernessBullArmorLayer(this, pContext.m_174027_()));

    }

    /**
     * The 1.5 scale is applied before the superclass's step, so any scaling done there multiplies
     * on top of it.
     */
    protected void m_7546_(WildernessBullEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        pMatrixStack.m_85841_(1.5F, 1.5F, 1.5F);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(WildernessBullEntity pEntity) {
        // When m_6162_ is true the baby texture wins; no baby variant of the tame, horn or saddle
        // texture is chosen here.
        if (pEntity.m_6162_()) {
            return BABY_LOCATION;
        }
        return LOCATION;
    }

}
