/*
 * Draws a carved head over CarvedVillagerEntity instances, using one of two textures, and only
 * when the head slot is empty or holds a banner or MountainRealmFlagSpear. m_6494_ first applies
 * the same m_20145_/m_91314_ visibility gate as the body layer. It then bakes a fresh
 * Modelcarved_villager_head from the stored context on each call. It copies the parent model's
 * state into it, poses it with the frame's animation arguments and renders it untinted into a
 * buffer for the chosen texture. Entities of any other class, entities with isSkin set, and piglin
 * or enderman races get no head.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelcarved_villager_head;
import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import com.braviren.jerotesvillage.item.MountainRealmFlagSpear;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BannerItem;

public class CarvedVillagerHeadLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Texture for the illager race; every other race that gets a head uses VILLAGER_LOCATION.
     */
    private static final ResourceLocation VILLAGER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_villager_head.png");
    private static final ResourceLocation ILLAGER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_villager_illager_head.png");

    /**
     * Kept so that m_174023_ can bake the head model layer on every render call.
     */
    private final EntityRendererProvider.Context context;

    public CarvedVillagerHeadLayer(RenderLayerParent<T, M> pRenderer, EntityRendererProvider.Context pContext) {
        super(pRenderer);
        this.context = pContext;
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // flag can only be true when m_20145_ is true, so the next check returns for every
        // m_20145_ entity unless m_91314_ also accepts it; entities without m_20145_ always pass.
        boolean flag = minecraft.m_91314_((Entity)pLivingEntity) && ((Entity)pLivingEntity).m_20145_();
        if (((Entity)pLivingEntity).m_20145_() && !flag) {
            return;
        }
        if (pLivingEntity instanceof CarvedVillagerEntity carvedVillagerEntity) {
            if (carvedVillagerEntity.isSkin()) {
                return;
            }
            // Any other item in the head slot hides the carved head, so it does not overlap what
            // is worn there; m_6844_ is queried again for each of the three tests.
            if (carvedVillagerEntity.m_6844_(EquipmentSlot.HEAD).m_41619_() || carvedVillagerEntity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof BannerItem || carvedVillagerEntity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MountainRealmFlagSpear) {
                if (carvedVillagerEntity.isIllagerRace()) {
                    // A new model is built on every frame rather than held in a field, so each
                    // draw allocates one.
                    EntityModel model = new Modelcarved_villager_head(this.context.m_174023_(Modelcarved_villager_head.LAYER_LOCATION));
                    // m_102624_ copies the parent model's state into the new model before it is
                    // posed, which keeps the head in step with the body it sits on.
                    this.m_117386_().m_102624_(model);
                    model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
                    model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
                    VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(ILLAGER_LOCATION));
                    // The overlay comes from LivingEntityRenderer.m_115338_ with 0.0 as its second
                    // argument, and the four 1.0 values draw the texture with no colour tint.
                    model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
                } else if (!carvedVillagerEntity.isPiglinRace() && !carvedVillagerEntity.isEndermanRace()) {
                    EntityModel model = new Modelcarved_villager_head(this.context.m_174023_(Modelcarved_villager_head.LAYER_LOCATION));
                    this.m_117386_().m_102624_(model);
                    model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
                    model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
                    VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(VILLAGER_LOCATION));
                    model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        }
    }
}
