/*
 * Draws the coloured body of a virtual cave cockroach on top of its base render, tinted for each
 * entity. The texture is picked by size and by a special-day setting. The tint is the entity's
 * stored colour, or, for an entity named "jeb_", a blend that steps through the dye colours in
 * turn. Both paths hand the parent model, this layer's model, the texture and the tint to the
 * inherited m_117359_ helper. Invisible entities are skipped unless m_91314_ holds for them.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_cockroach;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;
import com.braviren.jerotesvillage.event.WeatherEvent;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

import org.jetbrains.annotations.NotNull;

public class VirtualCaveCockroachRandomColorLayer<T extends VirtualCaveCockroachEntity, M extends Modelvirtual_cave_cockroach<T>> extends RenderLayer<T, M> {
    /**
     * Model passed in at construction and handed to the helper together with the parent model on
     * each draw.
     */
    private final Modelvirtual_cave_cockroach<T>model;

    public VirtualCaveCockroachRandomColorLayer(RenderLayerParent<T, M> renderLayerParent, M bodyModel) {
        super(renderLayerParent);
        model = bodyModel;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int pPackedLight, T entityToRender, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag1 = minecraft.m_91314_(entityToRender) && entityToRender.m_20145_();

        // Returns when the entity is invisible, unless the m_91314_ check also holds for it.
        if (entityToRender.m_20145_() && !flag1) {
            return;
        }

        ResourceLocation location;
        location = getLocation(entityToRender);
        int color = entityToRender.getColor();
        // Exact match on the full name string, so formatting codes or extra characters prevent the
        // colour cycle.
        if(entityToRender.m_8077_() && "jeb_".equals(entityToRender.m_7755_().getString())) {

            int cycleLength = 25;
            // Each colour lasts 25 ticks. Adding the entity id puts different cockroaches at
            // different points of the cycle.
            int cycleIndex = (entityToRender.f_19797_ / cycleLength) + entityToRender.m_19879_();
            int colorCount = DyeColor.values().length;
            int fromIndex = cycleIndex % colorCount;
            // The modulo wraps the last dye back to the first. For example, tickCount 60 and id 3
            // give cycleIndex 2 + 3 = 5, so the blend runs from dye 5 to dye 6.
            int toIndex = (cycleIndex + 1) % colorCount;


            // Fraction of the way through the current 25-tick step. With tickCount 60 and partial
            // tick 0.5 this is (10 + 0.5) / 25 = 0.42.
            float factor = ((entityToRender.f_19797_ % cycleLength) + pPartialTicks) / cycleLength;


            float[] colorFrom = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(fromIndex));
            float[] colorTo = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(toIndex));


            // Linear blend per channel: at factor 0.42 each channel is 58 percent of the old
            // colour and 42 percent of the new one.
            float red = colorFrom[0] * (1.0F - factor) + colorTo[0] * factor;
            float green = colorFrom[1] * (1.0F - factor) + colorTo[1] * factor;
            float blue = colorFrom[2] * (1.0F - factor) + colorTo[2] * factor;

            m_117359_(m_117386_(), model, location, poseStack, multiBufferSource, pPackedLight, entityToRender, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch, pPartialTicks, red, green, blue);

        }else {

            float br = 1f;

            // Unpacks an 0xAARRGGBB int. Because br stays 1, each channel is just its byte over
            // 255; for example, 0x80FF0000 gives red 1.0.
            float red = ((color >> 16) & 0xFF) / 255.0F * br;
            float green = ((color >> 8) & 0xFF) / 255.0F * br;
            float blue = (color & 0xFF) / 255.0F * br;


            // The top byte is read as alpha, while only the three colour channels reach the helper
            // below.
            float alpha = ((color >> 24) & 0xFF) / 255.0F;
            m_117359_(m_117386_(), model, location, poseStack, multiBufferSource, pPackedLight, entityToRender, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch, pPartialTicks, red, green, blue);

        }

    }

    @NotNull
    private static <T extends VirtualCaveCockroachEntity> ResourceLocation getLocation(T entityToRender) {
        ResourceLocation location;
        if(WeatherEvent.isAprilFoolsDay() && MainConfig.SpecialDay){
            location = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_small_color_.png");
            // Size thresholds run from the top: above 3 is giant, above 2 large, above 1 medium,
            // and anything else small. So a size of exactly 3 gets the large texture.
            if(entityToRender.getSizeLike()>3){
                location = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_giant_color_.png");

            }else if(entityToRender.getSizeLike()>2){
                location = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_large_color_.png");
            }else if(entityToRender.getSizeLike()>1){
                location = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_medium_color_.png");
            }


            // Formatting codes are stripped before comparing, unlike the "jeb_" check in the
            // render method.
            String name = ChatFormatting.m_126649_(entityToRender.m_7755_().getString());


            // Replaces whatever size texture was picked. This override exists only in the
            // special-day branch.
            if (MainConfig.VirtualCaveCockroachCute||"Insectophobia".equals(name)){
                location = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_friend.png");
            }


        }else {
            location = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_small_color.png");
            if(entityToRender.getSizeLike()>3){
                location = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_giant_color.png");

            }else if(entityToRender.getSizeLike()>2){
                location = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_large_color.png");
            }else if(entityToRender.getSizeLike()>1){
                location = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_medium_color.png");
            }


        }
        return location;
    }

}
