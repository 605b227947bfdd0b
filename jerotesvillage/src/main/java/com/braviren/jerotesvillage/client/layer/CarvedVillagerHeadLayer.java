/*
 * Draws a separate carved head on carved villagers, choosing an illager or villager texture from
 * the entity's race flags. The render override checks visibility, the entity type, isSkin() and
 * what is worn in the head slot. For the illager case or the plain villager case, it then builds a
 * fresh Modelcarved_villager_head from the stored renderer context, poses it from the parent model
 * and draws it. Villagers with the piglin or enderman race flag get no head from this layer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelcarved_villager_head;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BannerItem;

public class CarvedVillagerHeadLayer<T extends LivingEntity, M extends EntityModel<T>>  extends RenderLayer<T, M> {
    private static final ResourceLocation VILLAGER_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/carved_villager_head.png");
    private static final ResourceLocation ILLAGER_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/carved_villager_illager_head.png");
    /**
     * Kept so that a head model can be built from Modelcarved_villager_head.LAYER_LOCATION through
     * m_174023_ on each draw.
     */
    private final EntityRendererProvider.Context context;


    public CarvedVillagerHeadLayer(RenderLayerParent<T, M> renderLayerParent, EntityRendererProvider.Context context) {
        super(renderLayerParent);
        this.context = context;
    }


    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T villager, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The layer draws when m_20145_ is false, or when both m_91314_ for this entity and
        // m_20145_ are true.
        boolean glowingInvisible = minecraft.m_91314_(villager) && ((Entity)villager).m_20145_();
        if (!((Entity)villager).m_20145_() || glowingInvisible) {

            if (villager instanceof CarvedVillagerEntity entity) {
                // When isSkin() is true the head is skipped entirely, before the head slot is
                // looked at.
                if(entity.isSkin())return;
                // Only drawn with an empty head slot or a banner worn on the head
                if(!entity.m_6844_(EquipmentSlot.HEAD).m_41619_() && !(entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof BannerItem))return;

                // Illager is tested first, so an entity whose isIllagerRace() is true gets the
                // illager head even if a piglin or enderman flag is also set. The villager head
                // needs both isPiglinRace() and isEndermanRace() to be false; an entity with
                // either flag gets nothing.
                if(entity.isIllagerRace()){
                    // Each draw through this branch builds a new model from the context, so no
                    // pose from an earlier frame carries into it.
                    Modelcarved_villager_head<T> model = new Modelcarved_villager_head<>(this.context.m_174023_(Modelcarved_villager_head.LAYER_LOCATION));
                    this.m_117386_().m_102624_(model);
                    model.m_6839_(villager, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(villager, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    // The two branches differ only in texture: ILLAGER_LOCATION here and
                    // VILLAGER_LOCATION below. Both draw at full white tint and alpha 1.0, with
                    // the overlay from LivingEntityRenderer.m_115338_.
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(ILLAGER_LOCATION));
                    model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(villager, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                } else if(!entity.isPiglinRace() && !entity.isEndermanRace()){
                    Modelcarved_villager_head<T> model = new Modelcarved_villager_head<>(this.context.m_174023_(Modelcarved_villager_head.LAYER_LOCATION));
                    this.m_117386_().m_102624_(model);
                    model.m_6839_(villager, limbSwing, limbSwingAmount, partialTick);
                    model.m_6973_(villager, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(VILLAGER_LOCATION));
                    model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(villager, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }

            }
        }
    }

}
