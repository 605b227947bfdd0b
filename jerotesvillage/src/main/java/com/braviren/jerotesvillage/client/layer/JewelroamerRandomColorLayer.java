/*
 * Tints a jewelroamer fish model with two textures, a shared base texture and a pattern texture
 * chosen by getFishType(). For a "jeb_" name, m_6494_ blends dye colours over time and tints both
 * textures alike. Otherwise it unpacks getBaseColor() for the base and getAddColor() for the
 * pattern. Both draws go through m_117359_ with the model passed to the constructor, base first
 * and pattern second.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modeljewelroamer;
import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.JewelroamerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;

public class JewelroamerRandomColorLayer<T extends JewelroamerEntity, M extends Modeljewelroamer<T>> extends RenderLayer<T, M> {
    /**
     * Model posed and drawn in each pass; it is kept from the constructor.
     */
    private final Modeljewelroamer<T> model;
    public JewelroamerRandomColorLayer(RenderLayerParent<T, M> parent, M model) {
        super(parent);
        this.model = model;
    }


    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean glowing = minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();
        // Drawn when m_20145_ is false, or when it is true and m_91314_ also holds for the entity.
        if (!((Entity)entity).m_20145_() || glowing) {
            ResourceLocation resourceLocation = new ResourceLocation(
                    "jerotesvillage", "textures/entity/fish/jewelroamer.png");
            // The texture name depends on getFishType(); a type of 2 gives
            // "jewelroamer_pattern_2.png", so each type needs its own texture file.
            ResourceLocation patternLocation = new ResourceLocation(
                    "jerotesvillage", "textures/entity/fish/jewelroamer_pattern_"+entity.getFishType()+".png");
            // "jeb_" name: cycle smoothly through the dye colours
            if (entity.m_8077_() && "jeb_".equals(entity.m_7755_().getString())) {
                int cycleLength = 25;
                // Example: f_19797_ of 100 with m_19879_() of 7 gives 100 / 25 + 7 = 11, so with
                // 16 dye colours the tint moves from colour 11 to 12; at index 15 colorTo wraps to
                // 0.
                int colorIndex = entity.f_19797_ / cycleLength + entity.m_19879_();
                int colorCount = DyeColor.values().length;

                int colorFrom = colorIndex % colorCount;
                int colorTo = (colorIndex + 1) % colorCount;

                // Fraction through the current 25-tick window, with partialTick added to smooth
                // motion between ticks; tick 110 with partialTick 0.25 gives (10 + 0.25) / 25 =
                // 0.41.
                float blend = ((float)(entity.f_19797_ % cycleLength) + partialTick) / (float)cycleLength;

                var fromColor = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(colorFrom));
                var toColor = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(colorTo));

                float r = fromColor[0] * (1.0F - blend) + toColor[0] * blend;
                float g2 = fromColor[1] * (1.0F - blend) + toColor[1] * blend;
                float b = fromColor[2] * (1.0F - blend) + toColor[2] * blend;

                ChromasnapBassRandomColorLayer.m_117359_(this.m_117386_(), this.model, resourceLocation, poseStack, multiBufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, r, g2, b);
                ChromasnapBassRandomColorLayer.m_117359_(this.m_117386_(), this.model, patternLocation, poseStack, multiBufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, r, g2, b);
                // Returning here skips getBaseColor and getAddColor entirely.
                return;
            }
            int baseColor = entity.getBaseColor();
            float brightness = 1.0f;
            // The base colour is unpacked from bits 16-23, 8-15 and 0-7 into 0..1; 16777215 gives
            // 1.0 for each channel.
            float c1R = ((baseColor >> 16) & 0xFF) / 255.0F * brightness;
            float c1G = ((baseColor >> 8) & 0xFF) / 255.0F * brightness;
            float c1B = ((baseColor) & 0xFF) / 255.0F * brightness;
            float c1A = ((baseColor >> 24) & 0xFF) / 255.0F;
            ChromasnapBassRandomColorLayer.m_117359_(this.m_117386_(), this.model, resourceLocation, poseStack, multiBufferSource, packedLight, entity,
                    limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, c1R, c1G, c1B);
            // The pattern gets its own tint, unpacked the same way as the base.
            int addColor = entity.getAddColor();
            float addBrightness = 1.0f;
            float c2R = ((addColor >> 16) & 0xFF) / 255.0F * addBrightness;
            float c2G = ((addColor >> 8) & 0xFF) / 255.0F * addBrightness;
            float c2B = ((addColor) & 0xFF) / 255.0F * addBrightness;
            float c2A = ((addColor >> 24) & 0xFF) / 255.0F;
            ChromasnapBassRandomColorLayer.m_117359_(this.m_117386_(), this.model, patternLocation, poseStack, multiBufferSource, packedLight, entity,
                    limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, c2R, c2G, c2B);

        }
    }
}
