/*
 * Adds piglin body parts to villagers and zombie villagers whose profession is VILLAGER_PIGLIN.
 * For each matching entity, m_6494_ builds a fresh model from the stored
 * EntityRendererProvider.Context, links it to the parent model through m_102624_, and poses it
 * with the frame's animation inputs. It then renders the model with a vanilla piglin texture,
 * chosen by entity kind and, for villagers, by m_35576_. The context has to be kept from
 * construction because a new model is built on every call, not once.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelvillager_piglin_other;
import com.braviren.jerotesvillage.client.model.Modelzombie_villager_piglin_other;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;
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
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;

public class VillagerOtherBodyLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    private static final ResourceLocation VILLAGER_NOSE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/villager_nose.png");
    private static final ResourceLocation PIGLIN_LOCATION = new ResourceLocation("minecraft:textures/entity/piglin/piglin.png");
    private static final ResourceLocation PIGLIN_BRUTE_LOCATION = new ResourceLocation("minecraft:textures/entity/piglin/piglin_brute.png");
    private static final ResourceLocation ZOMBIE_PIGLIN_LOCATION = new ResourceLocation("minecraft:textures/entity/piglin/zombified_piglin.png");

    /**
     * Kept so that m_174023_ can fetch each model's layer definition by its LAYER_LOCATION at
     * render time.
     */
    private final EntityRendererProvider.Context context;

    public VillagerOtherBodyLayer(RenderLayerParent<T, M> renderLayerParent, EntityRendererProvider.Context context) {
        super(renderLayerParent);
        this.context = context;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean shouldCykaImageHappen =
                minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();
        // Drawing happens when m_20145_ is false, or when it is true and m_91314_ also holds for
        // the entity.
        if (!((Entity)entity).m_20145_() || shouldCykaImageHappen) {
            if (entity instanceof Villager villager && villager.m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_PIGLIN.get()){
                // A new Modelvillager_piglin_other is created on every render call for every
                // matching villager; nothing is cached between frames.
                EntityModel<T> model = new Modelvillager_piglin_other<>(this.context.m_174023_(Modelvillager_piglin_other.LAYER_LOCATION));
                this.m_117386_().m_102624_(model);
                model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
                model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                VertexConsumer vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110458_(PIGLIN_LOCATION));
                // When m_35576_ is above 4 the brute texture replaces the plain one; the buffer
                // for PIGLIN_LOCATION has already been requested either way and is simply
                // overwritten here.
                if (villager.m_7141_().m_35576_() > 4) {
                    vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110458_(PIGLIN_BRUTE_LOCATION));
                }
                // The overlay coordinates come from m_115338_(entity, 0.0F) rather than a fixed
                // constant, so they depend on the entity.
                model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1,1,1,  1);
            }
            // In vanilla, ZombieVillager is not a Villager subclass, so this separate if and the
            // one above never both draw for the same entity.
            if (entity instanceof ZombieVillager villager && villager.m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_PIGLIN.get()){
                EntityModel<T> model = new Modelzombie_villager_piglin_other<>(this.context.m_174023_(Modelzombie_villager_piglin_other.LAYER_LOCATION));
                this.m_117386_().m_102624_(model);
                model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
                model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // Zombie villagers always get the zombified piglin texture, with no level check.
                VertexConsumer vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110458_(ZOMBIE_PIGLIN_LOCATION));
                model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1,1,1,  1);
            }
        }
    }
}
