/*
 * Draws a glow sparrow on a player's shoulders whenever the shoulder data names the GLOW_SPARROW
 * entity type. m_6494_ calls the private render twice, left shoulder first, and each call reads
 * that shoulder's CompoundTag from m_36331_ or m_36332_. It resolves the tag's "id" string to an
 * EntityType and draws only on a match. The pose is offset to the shoulder, and the model is
 * rendered with the player's limb, head and tick values so it animates in step with the player.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelglow_sparrow;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class GlowSparrowOnShoulderLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {
    /**
     * Baked once in the constructor from the EntityModelSet and shared by both shoulders on every
     * frame.
     */
    private final Modelglow_sparrow model;
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/glow_sparrow.png");

    public GlowSparrowOnShoulderLayer(RenderLayerParent<T, PlayerModel<T>> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        this.model = new Modelglow_sparrow(pModelSet.m_171103_(Modelglow_sparrow.LAYER_LOCATION));
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // True draws the left shoulder from m_36331_ and false the right from m_36332_, so both
        // can show at once.
        this.render(pPoseStack, pBuffer, pPackedLight, pLivingEntity, pLimbSwing, pLimbSwingAmount, pNetHeadYaw, pHeadPitch, true);
        this.render(pPoseStack, pBuffer, pPackedLight, pLivingEntity, pLimbSwing, pLimbSwingAmount, pNetHeadYaw, pHeadPitch, false);
    }

    private void render(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pNetHeadYaw, float pHeadPitch, boolean pLeftShoulder) {
        CompoundTag compoundtag = pLeftShoulder ? pLivingEntity.m_36331_() : pLivingEntity.m_36332_();
        // m_20632_ yields an Optional, and the filter drops any id that does not resolve to
        // GLOW_SPARROW, so other shoulder entities and unknown ids draw nothing here.
        EntityType.m_20632_(compoundtag.m_128461_("id")).filter(entityType -> entityType == BravirenVillageEntityType.GLOW_SPARROW.get()).ifPresent(entityType -> {
            pPoseStack.m_85836_();
            // Example: on the left shoulder with m_6047_ true, the bird is shifted by (0.4, -1.3,
            // 0); with m_6047_ false the Y shift is -1.5.
            pPoseStack.m_252880_(pLeftShoulder ? 0.4F : -0.4F, pLivingEntity.m_6047_() ? -1.3F : -1.5F, 0.0F);
            VertexConsumer vertexconsumer = pBuffer.m_6299_(this.model.m_103119_(LOCATION));
            // The player's f_19797_ tick count is passed through, so the bird's animation follows
            // the player's age rather than its own.
            this.model.renderOnShoulder(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, pLimbSwing, pLimbSwingAmount, pNetHeadYaw, pHeadPitch, pLivingEntity.f_19797_);
            pPoseStack.m_85849_();
        });
    }
}
