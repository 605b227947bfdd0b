/*
 * Tints a colour texture over a SecondRounderSpiderEntity. It switches to a second texture while
 * getPushTick is positive. The colour comes from the packed int returned by getColor. For an
 * entity whose name string is exactly "jeb_", it instead blends between consecutive DyeColor
 * values, changing every 25 ticks. Either way, the three colour channels, texture, models and
 * frame values go to the static m_117359_ for drawing.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.entity.Monster.WickedRidiculeCalls.SecondRounderSpiderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

public class SpiderRandomColorLayer <T extends SecondRounderSpiderEntity, M extends SpiderModel<T>> extends RenderLayer<T, M> {
    /**
     * Default colour texture.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_spider_color.png");
    /**
     * Used instead of LOCATION while getPushTick is above 0.
     */
    private static final ResourceLocation PUSH_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_spider_color_push.png");
    /**
     * Layer model passed to m_117359_ alongside the parent model.
     */
    private final SpiderModel<T> model;

    public SpiderRandomColorLayer(RenderLayerParent<T, M> pRenderer, M pModel) {
        super(pRenderer);
        this.model = pModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag = minecraft.m_91314_(livingEntity) && livingEntity.m_20145_();
        // Skipped only when m_20145_ is true and m_91314_ is false.
        if (livingEntity.m_20145_() && !flag) {
            return;
        }

        ResourceLocation resourceLocation = LOCATION;

        // Any positive getPushTick selects PUSH_LOCATION; zero or negative keeps LOCATION.
        if (livingEntity.getPushTick() > 0){
            resourceLocation = PUSH_LOCATION;
        }

        int j = livingEntity.getColor();

        // Taken only when m_8077_ is true and the name string equals "jeb_" exactly; any other
        // name uses getColor.
        if (livingEntity.m_8077_() && "jeb_".equals(livingEntity.m_7755_().getString())) {
            final int i1 = 25;
            // k1 advances once every 25 ticks, and m_19879_ shifts the start so different spiders
            // are out of step. For example, 60 ticks with m_19879_ of 3 gives 60/25 + 3 = 5.
            int k1 = livingEntity.f_19797_ / 25 + livingEntity.m_19879_();
            int l1 = DyeColor.values().length;
            // i2 is the current colour index and j2 the next one, both wrapped by the DyeColor
            // count. With k1 = 5, that gives indices 5 and 6.
            int i2 = k1 % l1;
            int j2 = (k1 + 1) % l1;
            // Fraction of the way through the current 25-tick step. At 60 ticks with a partial
            // tick of 0.5, this is (10 + 0.5) / 25 = 0.42.
            float f2 = ((float)(livingEntity.f_19797_ % 25) + partialTick) / 25.0F;
            float[] afloat = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(i2));
            float[] afloat1 = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(j2));
            // Each channel is a linear blend: with f2 = 0.42 it is 58% of the current colour plus
            // 42% of the next.
            float f5 = afloat[0] * (1.0F - f2) + afloat1[0] * f2;
            float f6 = afloat[1] * (1.0F - f2) + afloat1[1] * f2;
            float f3 = afloat[2] * (1.0F - f2) + afloat1[2] * f2;
            m_117359_(this.m_117386_(), this.model, resourceLocation, poseStack, buffer, packedLight, livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, f5, f6, f3);
        } else {
            float k = 1f;
            // Unpacks red, green and blue from bits 16, 8 and 0 of j. For example, 0xFF8040 gives
            // 1.0, about 0.502 and about 0.251.
            float f5 = (float)(j >> 16 & 255) / 255.0F * k;
            float f6 = (float)(j >> 8 & 255) / 255.0F * k;
            float f3 = (float)(j & 255) / 255.0F * k;
            float f7 = (float)(j >> 24 & 255) / 255.0F;

            // Draws with the unpacked colour in the same argument order as the blended branch.
            m_117359_(this.m_117386_(), this.model, resourceLocation, poseStack, buffer, packedLight, livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, f5, f6, f3);
        }

    }
}
