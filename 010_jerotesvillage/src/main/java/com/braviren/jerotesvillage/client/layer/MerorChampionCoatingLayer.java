/*
 * Draws the coating on a MerorChampionEntity as tinted copies of the model, choosing one of three
 * paths in m_6494_. A "jeb_" name blends two dye colours over time and tints both constructor
 * textures with the result. Four specific coating items each get one fixed texture drawn untinted.
 * Any other non-empty coating is matched to an armor trim material by
 * findTrimMaterialByIngredient, and that material's f_265933_ value selects a pair of packed RGB
 * tints for the two constructor textures.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorChampionEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.TrimMaterial;

public class MerorChampionCoatingLayer<T extends MerorChampionEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Model drawn in every pass; it is set once in the constructor and posed by each m_117359_
     * call.
     */
    private final EntityModel<T> model;
    /**
     * First coating texture, tinted in the "jeb_" and trim paths; resourceLocation2 is drawn after
     * it with its own tint.
     */
    private final ResourceLocation resourceLocation;
    private final ResourceLocation resourceLocation2;
    public MerorChampionCoatingLayer(RenderLayerParent<T, M> parent, M model, ResourceLocation resourceLocation, ResourceLocation resourceLocation2) {
        super(parent);
        this.model = model;
        this.resourceLocation = resourceLocation;
        this.resourceLocation2 = resourceLocation2;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // When m_20145_ is true, the layer is drawn only if m_91314_ also holds for the entity;
        // otherwise nothing is drawn.
        if(entity.m_20145_()){
            if(!(minecraft.m_91314_(entity) && entity.m_20145_())){
                return;
            }
        }
        // Read before the name check but used only in the else path, so a "jeb_" name overrides
        // any coating, empty or not.
        ItemStack itemStack = entity.getCoating();
        // "jeb_" name: cycle smoothly through the dye colours
        if (entity.m_8077_() && "jeb_".equals(entity.m_7755_().getString())) {
            int cycleLength = 25;
            // Worked example: f_19797_ of 60 and m_19879_() of 3 give 60 / 25 + 3 = 5, so with 16
            // dye colours the tint runs from colour 5 to colour 6; adding m_19879_() shifts the
            // starting colour per entity, and index 15 wraps colorTo back to 0.
            int colorIndex = (int)(entity.f_19797_ / cycleLength + entity.m_19879_());
            int colorCount = DyeColor.values().length;

            int colorFrom = colorIndex % colorCount;
            int colorTo = (colorIndex + 1) % colorCount;

            // blend grows from 0 toward 1 across each 25-tick window; at tick 60 with partialTick
            // 0.5 it is (10 + 0.5) / 25 = 0.42, so each channel is 58% the from colour and 42% the
            // to colour.
            float blend = ((float)(entity.f_19797_ % cycleLength) + partialTick) / (float)cycleLength;

            var fromColor = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(colorFrom));
            var toColor = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(colorTo));

            float r = fromColor[0] * (1.0F - blend) + toColor[0] * blend;
            float g2 = fromColor[1] * (1.0F - blend) + toColor[1] * blend;
            float b = fromColor[2] * (1.0F - blend) + toColor[2] * blend;

            // Both textures get the same blended tint, drawn in constructor order.
            m_117359_(this.m_117386_(), this.model, resourceLocation, poseStack, multiBufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, r, g2, b);
            m_117359_(this.m_117386_(), this.model, resourceLocation2, poseStack, multiBufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, r, g2, b);
        }
        else {
            // Items are tested in this order and the first match wins; these four use their own
            // texture at tint 1, 1, 1 and never draw the constructor textures.
            if(itemStack.m_150930_(Items.f_42454_)) {
                ResourceLocation resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/meror_champion_leather.png");
                m_117359_(this.m_117386_(), this.model, resourcelocation, poseStack, multiBufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else if (itemStack.m_150930_(Items.f_41952_)) {
                ResourceLocation resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/meror_champion_brown_mushroom.png");
                m_117359_(this.m_117386_(), this.model, resourcelocation, poseStack, multiBufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else if (itemStack.m_150930_(Items.f_41953_)) {
                ResourceLocation resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/meror_champion_red_mushroom.png");
                m_117359_(this.m_117386_(), this.model, resourcelocation, poseStack, multiBufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else if (itemStack.m_150930_(BravirenVillageItems.WILDERNESS_DIRT.get())) {
                ResourceLocation resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/meror_champion_wilderness_dirt.png");
                m_117359_(this.m_117386_(), this.model, resourcelocation, poseStack, multiBufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else {
                // An empty coating draws nothing in this path.
                if(itemStack == null) return;
                if(itemStack.m_41619_()) return;
                // Tint the coating with the colours of the matching armor trim material
                TrimMaterial trimmaterial = findTrimMaterialByIngredient(entity.m_9236_().m_9598_(),itemStack);
                if (trimmaterial == null) return;
                // Exact float comparisons against 0.1 up to 1.0 choose the colour pair; any other
                // value keeps both tints at 16777215.
                float itemModelIndex = trimmaterial.f_265933_();
                int color = 16777215;
                int color2 = 16777215;
                if (itemModelIndex == 0.1F) {
                    color =  14932932;
                    color2 =  15921133;
                } else if (itemModelIndex == 0.2F) {
                    color =  10332842;
                    color2 =  12964564;
                } else if (itemModelIndex == 0.3F) {
                    color =  3223089;
                    color2 =  5920602;
                } else if (itemModelIndex == 0.4F) {
                    color =  9901575;
                    color2 =  15081480;
                } else if (itemModelIndex == 0.5F) {
                    color =  10110764;
                    color2 =  14910060;
                } else if (itemModelIndex == 0.6F) {
                    color =  14594349;
                    color2 =  16776592;
                } else if (itemModelIndex == 0.7F) {
                    color =  1155126;
                    color2 =  8582829;
                } else if (itemModelIndex == 0.8F) {
                    color =  2931368;
                    color2 =  13369333;
                } else if (itemModelIndex == 0.9F) {
                    color =  2181499;
                    color2 =  4288151;
                } else if (itemModelIndex == 1.0F) {
                    color =  7096746;
                    color2 =  13209587;
                }
                float brightness = 1.0f;
                // Channels are unpacked from bits 16-23, 8-15 and 0-7 and scaled to 0..1; for
                // 16777215 each becomes 255 / 255 = 1.0.
                float c1R = ((color >> 16) & 0xFF) / 255.0F * brightness;
                float c1G = ((color >> 8) & 0xFF) / 255.0F * brightness;
                float c1B = ((color) & 0xFF) / 255.0F * brightness;
                float c1A = ((color >> 24) & 0xFF) / 255.0F;
                float brightness2 = 1.0f;
                float c2R = ((color2 >> 16) & 0xFF) / 255.0F * brightness2;
                float c2G = ((color2 >> 8) & 0xFF) / 255.0F * brightness2;
                float c2B = ((color2) & 0xFF) / 255.0F * brightness2;
                float c2A = ((color2 >> 24) & 0xFF) / 255.0F;
                // color tints resourceLocation and color2 tints resourceLocation2, drawn in that
                // order.
                m_117359_(this.m_117386_(), this.model, this.resourceLocation, poseStack, multiBufferSource, packedLight, entity,
                        limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, c1R, c1G, c1B);
                m_117359_(this.m_117386_(), this.model, this.resourceLocation2, poseStack, multiBufferSource, packedLight, entity,
                        limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, c2R, c2G, c2B);
            }
        }
    }

    /**
     * Scans every TrimMaterial in the registry and returns the first whose f_265970_ holder yields
     * the very same Item object as the stack (identity comparison), or null when none matches, in
     * which case the caller draws nothing.
     */
    private TrimMaterial findTrimMaterialByIngredient(RegistryAccess registryAccess, ItemStack ingredient) {
        Registry<TrimMaterial> trimMaterialRegistry = registryAccess.m_175515_(Registries.f_266076_);

        for (TrimMaterial trimMaterial : trimMaterialRegistry) {
            if (trimMaterial.f_265970_().get() == ingredient.m_41720_()) {
                return trimMaterial;
            }
        }
        return null;
    }
}
