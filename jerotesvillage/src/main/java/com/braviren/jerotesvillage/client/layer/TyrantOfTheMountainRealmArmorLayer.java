/*
 * Draws clothing and armor overlays for the mountain-realm tyrant boss by redrawing one posed
 * model once per visible piece. Each piece uses its own fixed texture. The model is synced from
 * the parent and animated once, and every pass then reuses that pose in a fixed order: clothes,
 * helmet, chestplate, leggings, boots. Whether a piece appears depends only on the entity's flags
 * and on which equipment slots hold an ArmorItem.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.client.model.Modeltyrant_of_the_mountain_realm;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;

public class TyrantOfTheMountainRealmArmorLayer<T extends TyrantOfTheMountainRealmEntity, M extends Modeltyrant_of_the_mountain_realm<T>> extends RenderLayer<T, M> {

    /**
     * Each piece has one fixed texture. The texture drawn for a slot depends only on whether that
     * slot holds an ArmorItem, not on which armor item it is.
     */
    private static final ResourceLocation CLOTHES_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/tyrant_of_the_mountain_realm_clothes.png");
    private static final ResourceLocation HELMET_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/tyrant_of_the_mountain_realm_helmet.png");
    private static final ResourceLocation CHESTPLATE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/tyrant_of_the_mountain_realm_chestplate.png");

    private static final ResourceLocation LEGGINGS_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/tyrant_of_the_mountain_realm_leggings.png");
    private static final ResourceLocation BOOTS_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/tyrant_of_the_mountain_realm_boots.png");

    private final M model;

    public TyrantOfTheMountainRealmArmorLayer(RenderLayerParent<T, M> pRenderer, M pModel) {
        super(pRenderer);
        this.model = pModel;
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Nothing is drawn, clothes included, while the entity has the CLOAKING effect and m_6144_
        // is also true. Either condition alone still lets the layer draw.
        if(pLivingEntity.m_21023_(BravirenMobEffects.CLOAKING.get()) && pLivingEntity.m_6144_()){
            return;
        }
        // The layer's own model is prepared once from the parent model and the frame's animation
        // values, so every pass below shares that pose.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
        this.model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);

        // Clothes are drawn first unless isNoClothes is set, and they do not depend on any
        // equipment.
        if(!pLivingEntity.isNoClothes()){
            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(CLOTHES_LOCATION));
            // Every pass in this method uses OverlayTexture.f_118083_ rather than an overlay
            // computed from the entity, and full colour and alpha.
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        //应用头盔纹理
        if (pLivingEntity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof ArmorItem) {
            // The four slot checks are independent. For example, a helmet and boots alone give
            // three passes in this order: clothes, helmet, boots. An empty slot's item is not an
            // ArmorItem, so it adds no pass.
            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(HELMET_LOCATION));
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        // 应用胸甲纹理
        if (pLivingEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ArmorItem) {
            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(CHESTPLATE_LOCATION));
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        // 应用护腿纹理
        if (pLivingEntity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof ArmorItem) {
            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(LEGGINGS_LOCATION));
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        // 应用靴子纹理
        if (pLivingEntity.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof ArmorItem) {
            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(BOOTS_LOCATION));
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }

    }
}
