/*
 * Draws the extra body parts of a CarvedVillagerEntity. It picks one of three models and one of
 * four textures from the entity's race flags, tested in the order enderman, illager, piglin, then
 * a default. m_6494_ first skips an m_20145_ entity unless m_91314_ accepts it, and skips entities
 * with isSkin set. Every branch repeats the same steps: bake a fresh model from the stored
 * context, copy the parent model's state into it, set it up with m_6839_ and m_6973_, and render
 * it untinted into a buffer for the branch's texture. Non-CarvedVillagerEntity instances draw
 * nothing.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelcarved_villager_enderman_other;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_other;
import com.braviren.jerotesvillage.client.model.Modelcarved_villager_piglin_other;
import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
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
import net.minecraft.world.entity.LivingEntity;

public class CarvedVillagerOtherBodyLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Used for the default branch, with the same Modelcarved_villager_other geometry that the
     * illager branch uses.
     */
    private static final ResourceLocation VILLAGER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_villager.png");
    private static final ResourceLocation ILLAGER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_villager_illager.png");
    private static final ResourceLocation PIGLIN_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_villager_piglin.png");
    /**
     * Paired only with Modelcarved_villager_enderman_other; the other textures must match the UV
     * layout of their own models.
     */
    private static final ResourceLocation ENDERMAN_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_villager_enderman_other.png");

    /**
     * Gives m_174023_ access for baking whichever model layer the chosen branch needs.
     */
    private final EntityRendererProvider.Context context;

    public CarvedVillagerOtherBodyLayer(RenderLayerParent<T, M> pRenderer, EntityRendererProvider.Context pContext) {
        super(pRenderer);
        this.context = pContext;
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag = minecraft.m_91314_((Entity)pLivingEntity) && ((Entity)pLivingEntity).m_20145_();
        // flag is true only when m_20145_ is true and m_91314_ also accepts the entity, so an
        // entity without m_20145_ always passes.
        if (((Entity)pLivingEntity).m_20145_() && !flag) {
            return;
        }
        if (pLivingEntity instanceof CarvedVillagerEntity carvedVillagerEntity) {
            if (carvedVillagerEntity.isSkin()) {
                return;
            }
            // The order of tests decides which flag wins: an entity that reports both the enderman
            // and illager races is drawn with the enderman model and texture.
            if (carvedVillagerEntity.isEndermanRace()) {
                // A new model is baked on every frame rather than cached, so each draw allocates
                // one.
                EntityModel model = new Modelcarved_villager_enderman_other(this.context.m_174023_(Modelcarved_villager_enderman_other.LAYER_LOCATION));
                // m_102624_ copies the parent model's state first, so the extra parts line up with
                // the body.
                this.m_117386_().m_102624_(model);
                model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
                model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
                VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(ENDERMAN_LOCATION));
                // The overlay comes from LivingEntityRenderer.m_115338_ with 0.0 as its second
                // argument, and the four 1.0 values leave the texture untinted.
                model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
            } else if (carvedVillagerEntity.isIllagerRace()) {
                // The illager race shares the default model's geometry and differs only by
                // texture.
                EntityModel model = new Modelcarved_villager_other(this.context.m_174023_(Modelcarved_villager_other.LAYER_LOCATION));
                this.m_117386_().m_102624_(model);
                model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
                model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
                VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(ILLAGER_LOCATION));
                model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
            } else if (carvedVillagerEntity.isPiglinRace()) {
                // The piglin race is the only one, besides enderman, with its own geometry.
                EntityModel model = new Modelcarved_villager_piglin_other(this.context.m_174023_(Modelcarved_villager_piglin_other.LAYER_LOCATION));
                this.m_117386_().m_102624_(model);
                model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
                model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
                VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(PIGLIN_LOCATION));
                model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
            } else {
                // Reached when none of the three race flags is set.
                EntityModel model = new Modelcarved_villager_other(this.context.m_174023_(Modelcarved_villager_other.LAYER_LOCATION));
                this.m_117386_().m_102624_(model);
                model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
                model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
                VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(VILLAGER_LOCATION));
                model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
    }
}
