/*
 * Draws a textured overlay pass on the entity's model, but only while the entity holds the
 * mountain-realm nine-ringed dao in its m_21205_ slot. The layer first applies the same m_20145_ /
 * m_91314_ gate as other layers, then syncs and poses its own model and draws it once with a
 * render type built from the configured texture.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class TyrantOfTheMountainRealmGoldenSwordLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public TyrantOfTheMountainRealmGoldenSwordLayer(RenderLayerParent<T, M> pRenderer, M pModel, ResourceLocation pTextureLocation) {
        super(pRenderer);
        this.model = pModel;
        this.textureLocation = pTextureLocation;
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag = minecraft.m_91314_(pLivingEntity) && pLivingEntity.m_20145_();

        // An entity that reports m_20145_ is skipped unless m_91314_ also accepts it.
        if (pLivingEntity.m_20145_() && !flag) {
            return;
        }

        // Only the exact item registered as MOUNTAIN_REALM_NINE_RINGED_DAO enables the layer. Any
        // other item, or an empty hand, returns early.
        if (pLivingEntity.m_21205_().m_41720_()  != BravirenVillageItems.MOUNTAIN_REALM_NINE_RINGED_DAO.get()) {
            return;
        }

        // The model is synced from the parent and posed before drawing, so the overlay follows the
        // entity's current pose.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
        this.model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
        // The render type is built from the texture with both float arguments set to zero, and it
        // is drawn at full colour and alpha.
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110436_(this.textureLocation, 0.0F, 0.0F));
        this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);


    }


    private float xOffset(float p_114933_) {
        return p_114933_ * 0.08F;
    }
}
