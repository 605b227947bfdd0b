/*
 * Draws an extra translucent pass over a living entity whenever that entity reports being tough.
 * The layer first copies the parent renderer's model state into its own model and poses it with
 * this frame's animation values. It then draws that model twice: once with the configured texture,
 * and once into a glint render type chosen by the entity's class.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.entity.Boss.ProsperousEnvoyEntity;
import com.braviren.jerotesvillage.entity.in.ToughEntity;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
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

import org.jetbrains.annotations.NotNull;

public class ToughHurtLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ResourceLocation textureLocation;
    private final M model;

    public ToughHurtLayer(RenderLayerParent<T, M> pRenderer, M pModel, ResourceLocation pTextureLocation) {
        super(pRenderer);
        this.model = pModel;
        this.textureLocation = pTextureLocation;
    }

    @Override
    public void m_6494_(@NotNull PoseStack pPoseStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, @NotNull T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

        Minecraft minecraft = Minecraft.m_91087_();
        // True only when m_91314_ accepts the entity and the entity also reports m_20145_.
        boolean flag = minecraft.m_91314_(pLivingEntity) && pLivingEntity.m_20145_();

        // An entity that reports m_20145_ is skipped unless the flag above holds; entities without
        // m_20145_ always go on.
        if (pLivingEntity.m_20145_() && !flag) {
            return;
        }
        // This is an unchecked cast, so any entity given to this layer must implement ToughEntity.
        // Nothing is drawn unless isTough returns true.
        ToughEntity to = (ToughEntity) pLivingEntity;
        if (!to.isTough()) {
            return;
        }


        // The model is synced and posed before drawing, so both passes below follow the entity's
        // current pose.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
        this.model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(this.textureLocation));
        this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);


        // The generic tough glint is the default, and the four boss classes each replace it. The
        // first matching instanceof wins, so an entity of any other class keeps the default.
        RenderType tough_hurt_glint = BravirenVillageRenderType.tough_glint();
        if(pLivingEntity instanceof CorrosiverEntity){
            tough_hurt_glint = BravirenVillageRenderType.tough_glint_corrosiver();
        } else if(pLivingEntity instanceof GemstoneMalignasaurEntity){
            tough_hurt_glint = BravirenVillageRenderType.tough_glint_gemstone_malignasaur();
        } else if(pLivingEntity instanceof BrightLandBeastEntity){
            tough_hurt_glint = BravirenVillageRenderType.tough_glint_bright_land_beast();
        } else if(pLivingEntity instanceof ProsperousEnvoyEntity){
            tough_hurt_glint = BravirenVillageRenderType.tough_glint_prosperous_envoy();
        }


        VertexConsumer tough_hurt = pBuffer.m_6299_(tough_hurt_glint);
        // The second pass reuses the same posed model and light, with colour arguments red 1,
        // green 0, blue 1 and alpha 0.1. This lays the glint faintly over the first pass.
        this.model.m_7695_(pPoseStack, tough_hurt, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0F), 1.0F, 0.0F, 1.0F, 0.1F);
    }
}
