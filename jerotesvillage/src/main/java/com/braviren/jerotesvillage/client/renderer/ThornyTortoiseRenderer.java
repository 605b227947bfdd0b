/*
 * Renders ThornyTortoiseEntity at double model size with separate adult and baby textures. A
 * TameLayer and a SaddleLayer each take their own texture and model instance. Each render call
 * first sets f_114477_ from the entity's m_6162_() result, then hands off to the superclass.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.model.Modelthorny_tortoise;
import com.braviren.jerotesvillage.entity.Animal.ThornyTortoiseEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class ThornyTortoiseRenderer extends MobRenderer<ThornyTortoiseEntity, Modelthorny_tortoise<ThornyTortoiseEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/thorny_tortoise.png");
    private static final ResourceLocation BABY_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/thorny_tortoise_baby.png");

    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/thorny_tortoise_tame.png");
    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/thorny_tortoise_saddle.png");

    public ThornyTortoiseRenderer(EntityRendererProvider.Context context) {
        // This 1.7F matches the adult value that m_7392_ writes to f_114477_ on every call.
        super(context, new Modelthorny_tortoise<>(context.m_174023_(Modelthorny_tortoise.LAYER_LOCATION)), 1.7F);
        this.m_115326_(
                new TameLayer<>(
                        this,
                        new Modelthorny_tortoise<>(
                                context.m_174023_(Modelthorny_tortoise.LAYER_LOCATION)
                        ), TAME_LOCATION
                )
        );

        this.m_115326_(
                new SaddleLayer<>(
                        this,
                        new Modelthorny_tortoise<>(
                                context.m_174023_(Modelthorny_tortoise.LAYER_LOCATION)
                        ), SADDLE_LOCATION
                )
        );
    }


    @Override
    public void m_7392_(ThornyTortoiseEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (entity.m_6162_()) {
            // Both branches assign because f_114477_ belongs to the renderer, not the entity. With
            // only the baby branch, the 0.85F set for one baby would carry over into the next
            // adult drawn. The baby value is half of the adult 1.7F.
            this.f_114477_ = 0.85F;
        } else {
            this.f_114477_ = 1.7F;
        }
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    protected void m_7546_(ThornyTortoiseEntity entity, PoseStack poseStack, float partialTick) {
        // The factor 2.0 on each axis doubles the model before super.m_7546_ runs, and the same
        // factor is used for adults and babies alike.
        poseStack.m_85841_(2.0F, 2.0F, 2.0F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(ThornyTortoiseEntity entity) {
        // This is the same m_6162_() check that m_7392_ uses, so the baby texture and the 0.85F
        // value always go together.
        if (entity.m_6162_()) {
            return BABY_LOCATION;
        }
        return LOCATION;
    }
}
