/*
 * Draws the base hair of a BigWoolGemsbokEntity as a tinted overlay with one fixed texture. The
 * render override decides whether to draw and works out an RGB tint. For an entity named "jeb_"
 * the tint blends between neighbouring dye colours over time; for any other entity it comes from
 * getColor(). It then passes texture, tint and pose values to the static m_117359_, together with
 * the parent model and this layer's model. BigWoolGemsbokWoolLayer uses the same tint rule for the
 * wool drawn over it.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;

public class BigWoolGemsbokBaseHairLayer<T extends BigWoolGemsbokEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * The layer's own model, given by the caller and passed on to m_117359_ each frame.
     */
    private final EntityModel<T> model;
    private static final ResourceLocation BASE_HAIR_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok_base_hair.png");

    public BigWoolGemsbokBaseHairLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel) {
        super(renderLayerParent);
        this.model = layerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // This is true only when m_91314_ accepts the entity and m_20145_ is also true, so the
        // layer still draws in that case.
        boolean glowingInvisible = minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();
        // The layer draws when m_20145_ is false, or when glowingInvisible holds.
        if (!entity.m_20145_() || glowingInvisible) {
            ResourceLocation texture = BASE_HAIR_LOCATION;
            float red;
            float green;
            float blue;
            // Entities named "jeb_" cycle smoothly through all dye colours
            if (entity.m_8077_() && "jeb_".equals(entity.m_7755_().getString())) {
                int cycleTicks = 25;
                // colorStep goes up by one for every 25 values of f_19797_, shifted by m_19879_.
                int colorStep = entity.f_19797_ / 25 + entity.m_19879_();
                int colorCount = DyeColor.values().length;
                int fromColor = colorStep % colorCount;
                // The modulo wraps the step after the last dye index back to index 0.
                int toColor = (colorStep + 1) % colorCount;
                // progress runs from 0 toward 1 inside each 25-tick step. Example: f_19797_ = 60,
                // partialTick = 0.5 and m_19879_ = 3 give colorStep 2 + 3 = 5. The tint then
                // blends from index 5 toward the next one with progress (10 + 0.5) / 25 = 0.42, so
                // red = 0.58 × from + 0.42 × to.
                float progress = ((float)(entity.f_19797_ % 25) + partialTick) / 25.0F;
                float[] fromRgb = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(fromColor));
                float[] toRgb = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(toColor));
                red = fromRgb[0] * (1.0F - progress) + toRgb[0] * progress;
                green = fromRgb[1] * (1.0F - progress) + toRgb[1] * progress;
                blue = fromRgb[2] * (1.0F - progress) + toRgb[2] * progress;
            } else {
                // Any other entity gets a flat tint from getColor(), taken from the first three
                // entries of getColorArray.
                float[] rgb = BigWoolGemsbokEntity.getColorArray(entity.getColor());
                red = rgb[0];
                green = rgb[1];
                blue = rgb[2];
            }

            BigWoolGemsbokWoolLayer.m_117359_(this.m_117386_(),this.model, texture, poseStack, bufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick,red, green, blue);
        }
    }
}
