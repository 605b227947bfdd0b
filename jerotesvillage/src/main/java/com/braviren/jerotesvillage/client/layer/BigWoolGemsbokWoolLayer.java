/*
 * Draws the wool coat of a BigWoolGemsbokEntity, choosing one of three textures from the entity's
 * hair flags and tinting it by the same rule as BigWoolGemsbokBaseHairLayer. The render override
 * checks visibility, the hair flags and m_6162_, and then picks the texture. It computes the tint
 * and hands everything, with the parent model and this layer's model, to the static m_117359_. The
 * two layers share no state and each keeps its own model field. Because the colour code is written
 * out in both, a change to the tint rule has to be made in both places.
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

public class BigWoolGemsbokWoolLayer<T extends BigWoolGemsbokEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T>  model;
    /**
     * There is one texture per wool level; the render method picks one from isHairMore and
     * isHairMedium.
     */
    private static final ResourceLocation WOOL_LESS_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok_wool_less.png");
    private static final ResourceLocation WOOL_MEDIUM_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok_wool_medium.png");
    private static final ResourceLocation WOOL_MORE_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_wool_gemsbok_wool_more.png");

    public BigWoolGemsbokWoolLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel) {
        super(renderLayerParent);
        this.model = layerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean glowingInvisible = minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();
        // All three conditions must hold: m_20145_ false or glowingInvisible true, isHairLess()
        // true, and m_6162_() false. If any one fails, the whole layer is skipped.
        if ((!entity.m_20145_() || glowingInvisible) && entity.isHairLess() && !entity.m_6162_()) {
            ResourceLocation texture;
            // isHairMore is tested before isHairMedium, so when both are true the MORE texture
            // wins. When neither is true, the LESS texture is used.
            if(entity.isHairMore()){
                texture = WOOL_MORE_LOCATION;
            } else if(entity.isHairMedium()){
                texture = WOOL_MEDIUM_LOCATION;
            }else {
                 texture = WOOL_LESS_LOCATION;
            }
            float red;
            float green;
            float blue;
            // Entities named "jeb_" cycle smoothly through all dye colours
            if (entity.m_8077_() && "jeb_".equals(entity.m_7755_().getString())) {
                int cycleTicks = 25;
                // This is the same blend as the base hair layer: every 25 values of f_19797_ move
                // colorStep by one, shifted by m_19879_, and the index wraps at the number of
                // DyeColor values.
                int colorStep = entity.f_19797_ / 25 + entity.m_19879_();
                int colorCount = DyeColor.values().length;
                int fromColor = colorStep % colorCount;
                int toColor = (colorStep + 1) % colorCount;
                // Example: f_19797_ = 74 with partialTick = 0.0 gives progress 24 / 25 = 0.96,
                // almost fully the next colour. At 75, colorStep rises and progress drops to 0,
                // where the new from colour equals the old to colour, so the tint does not jump.
                float progress = ((float)(entity.f_19797_ % 25) + partialTick) / 25.0F;
                float[] fromRgb = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(fromColor));
                float[] toRgb = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(toColor));
                red = fromRgb[0] * (1.0F - progress) + toRgb[0] * progress;
                green = fromRgb[1] * (1.0F - progress) + toRgb[1] * progress;
                blue = fromRgb[2] * (1.0F - progress) + toRgb[2] * progress;
            } else {
                // Entities not named "jeb_" use the flat tint from getColor(), read from indices 0
                // to 2 of getColorArray.
                float[] rgb = BigWoolGemsbokEntity.getColorArray(entity.getColor());
                red = rgb[0];
                green = rgb[1];
                blue = rgb[2];
            }

            // m_117359_ is declared in neither gemsbok layer. This call qualified with the class
            // name therefore reaches the static method both layers inherit from RenderLayer.
            BigWoolGemsbokBaseHairLayer.m_117359_(this.m_117386_(),this.model, texture, poseStack, bufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, red, green, blue);
        }
    }
}
