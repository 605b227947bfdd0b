/*
 * Draws a faint, glowing, enlarged copy of the boss's body whenever isGoldenBody() is true. The
 * copy takes the parent model's state and current animation. Every transform sits between a push
 * and a pop of the pose stack, so the parent's transform is the same afterwards.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class TyrantOfTheMountainRealmGoldenBodyLayer<T extends TyrantOfTheMountainRealmEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Overlay model whose state is overwritten from the parent model on each frame it is drawn.
     */
    private final EntityModel<T>model;
    private final ResourceLocation textureLocation;


    public TyrantOfTheMountainRealmGoldenBodyLayer(RenderLayerParent<T, M> renderLayerParent, M bodyModel, ResourceLocation resourceLocation) {
        super(renderLayerParent);
        model = bodyModel;
        textureLocation = resourceLocation;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int i, T tyrantOfTheMountainRealmEntity, float v, float v1, float v2, float v3, float v4, float v5) {
        if(!tyrantOfTheMountainRealmEntity.isGoldenBody()){
            return;
        }
        poseStack.m_85836_();
        poseStack.m_85841_(1.35f, 1.35f, 1.35f);
        // Applied after the scale, so the shift is in scaled units: -0.35 and 0.45 become about
        // -0.47 and 0.61 in the parent's frame.
        poseStack.m_252880_(0f, -0.35f, 0.45f);
        m_117386_().m_102624_(model);
        model.m_6839_(tyrantOfTheMountainRealmEntity, v, v1, v2);
        model.m_6973_(tyrantOfTheMountainRealmEntity, v, v1, v3, v4, v5);
        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(BravirenVillageRenderType.glow(textureLocation));
        // White tint at alpha 0.15 keeps the copy faint. The overlay value comes from the entity
        // through m_115338_, not from a fixed constant.
        model.m_7695_(poseStack, vertexConsumer, i, LivingEntityRenderer.m_115338_(tyrantOfTheMountainRealmEntity, 0.0f), 1.0f, 1.0f, 1.0f, 0.15f);
        poseStack.m_85849_();
    }
}
