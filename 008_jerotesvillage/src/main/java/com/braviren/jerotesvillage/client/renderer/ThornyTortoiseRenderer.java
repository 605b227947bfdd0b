/*
 * Draws the thorny tortoise with one base model and texture, plus a tame layer and a saddle layer,
 * each built on its own Modelthorny_tortoise instance from the same LAYER_LOCATION. The tame and
 * saddle textures go only to those layers, and m_5478_ returns the base texture for every entity.
 * m_7546_ applies a uniform factor of 2 before the superclass step.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.model.Modelthorny_tortoise;
import com.braviren.jerotesvillage.entity.Animal.ThornyTortoiseEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class ThornyTortoiseRenderer extends MobRenderer<ThornyTortoiseEntity, Modelthorny_tortoise<ThornyTortoiseEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/thorny_tortoise.png");
    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/thorny_tortoise_tame.png");
    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/thorny_tortoise_saddle.png");

    public ThornyTortoiseRenderer(EntityRendererProvider.Context pContext) {
        // 1.7f is the MobRenderer shadow radius. Each model built in this constructor is a
        // separate instance, so the base model and the two layer models are distinct objects.
        super(pContext, new Modelthorny_tortoise<>(pContext.m_174023_(Modelthorny_tortoise.LAYER_LOCATION)), 1.7f);
        this.m_115326_(new TameLayer<>(this, new Modelthorny_tortoise<>(pContext.m_174023_(Modelthorny_tortoise.LAYER_LOCATION)), TAME_LOCATION));
        this.m_115326_(new SaddleLayer<>(this, new Modelthorny_tortoise<>(pContext.m_174023_(Modelthorny_tortoise.LAYER_LOCATION)), SADDLE_LOCATION));
    }

    @Override
    protected void m_7546_(ThornyTortoiseEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // The factor is applied before super runs, so the superclass step works on the already
        // doubled stack.
        pMatrixStack.m_85841_(2f,2f,2f);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(ThornyTortoiseEntity pEntity) {
        return LOCATION;
    }
}
