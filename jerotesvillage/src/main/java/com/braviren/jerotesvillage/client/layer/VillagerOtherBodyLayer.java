/*
 * Adds an extra body model over villagers and zombie villagers whose profession is one of this
 * mod's piglin or witch professions. Each render call first applies the same visibility check used
 * by other layers here. It then tests the entity type and profession, and for each match bakes a
 * fresh model from the renderer context. That model copies the parent's properties, is posed and
 * animated, and is drawn with a fixed texture. The hurt overlay comes from LivingEntityRenderer
 * with no tint.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelvillager_piglin_other;
import com.braviren.jerotesvillage.client.model.Modelvillager_witch_other;
import com.braviren.jerotesvillage.client.model.Modelzombie_villager_piglin_other;
import com.braviren.jerotesvillage.client.model.Modelzombie_villager_witch_other;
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;

public class VillagerOtherBodyLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Piglin textures are reused from vanilla assets while the witch textures come from this mod's
     * namespace.
     */
    private static final ResourceLocation PIGLIN_LOCATION = new ResourceLocation("minecraft:textures/entity/piglin/piglin.png");
    private static final ResourceLocation PIGLIN_BRUTE_LOCATION = new ResourceLocation("minecraft:textures/entity/piglin/piglin_brute.png");
    private static final ResourceLocation ZOMBIE_PIGLIN_LOCATION = new ResourceLocation("minecraft:textures/entity/piglin/zombified_piglin.png");
    private static final ResourceLocation WITCH_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/villager_witch.png");
    private static final ResourceLocation ZOMBIE_WITCH_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/zombie_villager_witch.png");

    /**
     * Renderer context kept so the extra models can be baked from their layer locations during
     * rendering.
     */
    private final EntityRendererProvider.Context context;

    public VillagerOtherBodyLayer(RenderLayerParent<T, M> renderLayerParent, EntityRendererProvider.Context context) {
        super(renderLayerParent);
        this.context = context;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag;
        flag = minecraft.m_91314_(entity) && entity.m_20145_();

        // Returns only when m_20145_ is true and the client check in flag fails.
        if (entity.m_20145_() && !flag) {
            return;
        }else {
            if (entity instanceof Villager villager) {
                if (villager.m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_PIGLIN.get()) {
                    // The model is rebuilt from the context on every call rather than cached in a
                    // field.
                    EntityModel<T> entityModel2 = new Modelvillager_piglin_other<>(this.context.m_174023_(Modelvillager_piglin_other.LAYER_LOCATION));
                    // Copying parent properties before prepare and animate keeps the overlay
                    // aligned with the villager body.
                    this.m_117386_().m_102624_(entityModel2);
                    entityModel2.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    entityModel2.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    ResourceLocation entityTexture = PIGLIN_LOCATION;
                    VertexConsumer builder = buffer.m_6299_(RenderType.m_110458_(entityTexture));

                    // Villager levels above 4 swap to the brute texture, so level 5 shows the
                    // brute look while level 4 keeps the plain piglin texture.
                    if (villager.m_7141_().m_35576_() > 4) {
                        entityTexture = PIGLIN_BRUTE_LOCATION;
                        builder = buffer.m_6299_(RenderType.m_110458_(entityTexture));
                    }
                    // The overlay coordinates come from the entity with a 0 white-flash value, and
                    // the colour stays at full white and opaque.
                    entityModel2.m_7695_(poseStack, builder, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }
                // The witch check is a separate if rather than else-if, so each profession test
                // runs independently.
                if (villager.m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_WITCH.get()) {
                    EntityModel<T> entityModel2 = new Modelvillager_witch_other<>(this.context.m_174023_(Modelvillager_witch_other.LAYER_LOCATION));
                    this.m_117386_().m_102624_(entityModel2);
                    entityModel2.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    entityModel2.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    ResourceLocation entityTexture =  WITCH_LOCATION;
                    VertexConsumer builder = buffer.m_6299_(RenderType.m_110458_(entityTexture));
                    entityModel2.m_7695_(poseStack, builder, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }
            }
            // Zombie villagers take the same path with their own piglin and witch models and
            // textures. There is no level-based texture swap here.
            if (entity instanceof ZombieVillager zombieVillager) {
                if (zombieVillager.m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_PIGLIN.get()) {
                    EntityModel<T> entityModel2 = new Modelzombie_villager_piglin_other(this.context.m_174023_(Modelzombie_villager_piglin_other.LAYER_LOCATION));
                    this.m_117386_().m_102624_(entityModel2);
                    entityModel2.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    entityModel2.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

                    ResourceLocation entityTexture = ZOMBIE_PIGLIN_LOCATION;
                    VertexConsumer builder = buffer.m_6299_(RenderType.m_110458_(entityTexture));
                    entityModel2.m_7695_(poseStack, builder, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }
                if (zombieVillager.m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_WITCH.get()) {
                    EntityModel<T> entityModel2 = new Modelzombie_villager_witch_other(this.context.m_174023_(Modelzombie_villager_witch_other.LAYER_LOCATION));
                    this.m_117386_().m_102624_(entityModel2);
                    entityModel2.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
                    entityModel2.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                    ResourceLocation entityTexture = ZOMBIE_WITCH_LOCATION;
                    VertexConsumer builder = buffer.m_6299_(RenderType.m_110458_(entityTexture));
                    entityModel2.m_7695_(poseStack, builder, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }
            }
        }}}
