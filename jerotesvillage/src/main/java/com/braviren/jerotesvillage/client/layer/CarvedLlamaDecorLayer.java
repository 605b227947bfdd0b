/*
 * Draws a decor texture on a llama through a second LlamaModel baked from ModelLayers.f_171195_,
 * but only when m_30826_ returns null. The stored model is linked to the parent model and animated
 * with m_6973_ on each call before one draw with the decor texture.
 */
package com.braviren.jerotesvillage.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.LlamaModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.item.DyeColor;

public class CarvedLlamaDecorLayer extends RenderLayer<Llama, LlamaModel<Llama>> {
    private static final ResourceLocation LLAMA = new ResourceLocation("jerotesvillage", "textures/entity/carved_llama_decor.png");

    private final LlamaModel<Llama> model;

    public CarvedLlamaDecorLayer(RenderLayerParent<Llama, LlamaModel<Llama>> p_117507_, EntityModelSet p_174560_) {
        super(p_117507_);
        // Baked once in the constructor from the model set and reused for every llama this layer
        // draws.
        this.model = new LlamaModel<>(p_174560_.m_171103_(ModelLayers.f_171195_));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int p_116935_, Llama llama,
                        float lateral, float forward, float p_116939_, float tickCount, float p_116941_, float partialTicks) {
        DyeColor dyecolor = llama.m_30826_();
        // Any non-null colour ends the call, so the decor shows only when the value is null.
        if (dyecolor != null) return;

        ResourceLocation resourcelocation = LLAMA;

        this.m_117386_().m_102624_(this.model);
        this.model.m_6973_(llama, lateral, forward, tickCount, p_116941_, partialTicks);
        VertexConsumer vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110458_(resourcelocation));
        // Drawn with OverlayTexture.f_118083_ and all four factors at 1.0F, so the texture's own
        // colours and alpha are used.
        this.model.m_7695_(poseStack, vertexconsumer, p_116935_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

}
