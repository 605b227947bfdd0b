/*
 * While the tyrant boss is in its golden-body state, draws an enlarged, shifted and mostly
 * transparent glowing copy of the model over it. The transform is pushed and popped around the
 * draw, so it does not leak into other layers.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class TyrantOfTheMountainRealmGoldenBodyLayer<T extends TyrantOfTheMountainRealmEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public TyrantOfTheMountainRealmGoldenBodyLayer(RenderLayerParent<T, M> pRenderer, M pModel, ResourceLocation pTextureLocation) {
        super(pRenderer);
        this.model = pModel;
        this.textureLocation = pTextureLocation;
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

        if (pLivingEntity.isGoldenBody()) {

            // The scale and offset are pushed so they apply only to this pass, and they are popped
            // at the end. This leaves the pose stack as later layers expect.
            pPoseStack.m_85836_();
            pPoseStack.m_85841_(1.35f,1.35f,1.35f);
            // The translate comes after the scale, so it is in scaled units. The copy actually
            // moves by -0.35 × 1.35 = -0.4725 in y and 0.45 × 1.35 = 0.6075 in z.
            pPoseStack.m_252880_(0, -0.35f, 0.45f);

            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
            this.model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
            VertexConsumer vertexconsumer = pBuffer.m_6299_(BravirenRenderType.glow(this.textureLocation));
            // The copy is drawn through the glow render type at alpha 0.15, so it stays mostly
            // see-through.
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0F), 1.0F, 1.0F, 1.0F, 0.15f);

            pPoseStack.m_85849_();
        }
    }


}
