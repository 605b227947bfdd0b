/*
 * Draws a separate villager-style head over a carved villager and picks its texture by race. The
 * head is skipped when m_20145_ holds without m_91314_, and when isSkin() is true. It is also
 * skipped for a worn helmet that is not a banner or flag spear while the config flag is off, and
 * for the piglin and enderman races. The head model is baked fresh on each call from the stored
 * renderer context and set up through the parent model before it is drawn with the chosen texture.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelcarved_villager_head;
import com.braviren.jerotesvillage.config.OtherMainConfig;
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
    private static final ResourceLocation VILLAGER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/carved_villager_head.png");
    private static final ResourceLocation ILLAGER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/carved_villager_illager_head.png");

    /**
     * Kept so a head model can be baked from Modelcarved_villager_head.LAYER_LOCATION each time
     * the layer renders.
     */
    private final EntityRendererProvider.Context context;

    public CarvedVillagerHeadLayer(RenderLayerParent<T, M> renderer, EntityRendererProvider.Context context) {
        super(renderer);
        this.context = context;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int p_116935_, T bat, float lateral, float forward, float p_116939_, float tickCount, float p_116941_, float partialTicks) {
        EntityModel<T> headModel;
        Minecraft minecraft = Minecraft.m_91087_();
        // flag1 is true only when both m_91314_ and m_20145_ hold for the entity.
        boolean flag1 = minecraft.m_91314_(bat) && ((Entity)bat).m_20145_();

        // The head is skipped when m_20145_ is true but m_91314_ is false. When m_20145_ is false,
        // rendering carries on whatever flag1 is.
        if (((Entity)bat).m_20145_() && !flag1) {
            return;
        }

        if (bat instanceof CarvedVillagerEntity carvedVillagerEntity) {
            if (carvedVillagerEntity.isSkin()){
                return;
            }

            // With the config flag off, any non-empty head item that is neither a BannerItem nor a
            // MountainRealmFlagSpear hides this head, while banners and flag spears still let it
            // draw. With the flag on, head equipment never stops it here.
            if (!OtherMainConfig.CarvedVillagerHelmetHeightAsVillager && !carvedVillagerEntity.m_6844_(EquipmentSlot.HEAD).m_41619_() &&
                    !(carvedVillagerEntity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof BannerItem) && !(carvedVillagerEntity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MountainRealmFlagSpear)){
                return;
            }

            // Default texture, kept for every race that reaches the final else branch.
            ResourceLocation resourcelocation = VILLAGER_LOCATION;

            if (carvedVillagerEntity.isIllagerRace()) {
                resourcelocation = ILLAGER_LOCATION;

                // A new model is baked from the context on each call, in both branches that draw.
                headModel = new Modelcarved_villager_head<>(this.context.m_174023_(Modelcarved_villager_head.LAYER_LOCATION));
            }
            else if (carvedVillagerEntity.isPiglinRace() || carvedVillagerEntity.isEndermanRace()) {
                // These two races get no carved head at all, so headModel is never assigned on
                // this path.
                return;
            }
            else {
                headModel = new Modelcarved_villager_head<>(this.context.m_174023_(Modelcarved_villager_head.LAYER_LOCATION));
            }
            // Passes headModel to the parent model's m_102624_ before the m_6839_ and m_6973_
            // setup calls, the same order the other layers here use.
            this.m_117386_().m_102624_(headModel);
            headModel.m_6839_(bat, lateral, forward, p_116939_);

            headModel.m_6973_(bat, lateral, forward, tickCount, p_116941_, partialTicks);
            VertexConsumer vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110458_(resourcelocation));
            // Overlay comes from LivingEntityRenderer.m_115338_ with 0.0F. The four trailing 1.0F
            // factors leave the texture's colour and alpha unchanged.
            headModel.m_7695_(poseStack, vertexconsumer, p_116935_, LivingEntityRenderer.m_115338_(bat, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
