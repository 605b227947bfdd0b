/*
 * Tints and redraws a SecondRounderSpiderEntity with one overlay texture, using a colour taken
 * from the entity's packed RGB value or, for an entity named "jeb_", a colour that cycles through
 * every DyeColor. The constructor stores a spider model. m_6494_ works out three float channels
 * and passes them, with LOCATION and both the parent model and this.model, to the inherited
 * m_117359_ helper.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderSpiderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;

public class SpiderRandomColorLayer <T extends SecondRounderSpiderEntity, M extends SpiderModel<T>> extends RenderLayer<T, M> {

    private final SpiderModel<T> model;
    /**
     * One texture serves every spider; only the tint passed with it changes from one entity to the
     * next.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_spider_color.png");

    public SpiderRandomColorLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean shouldCykaImageHappen =
                minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();
        // Drawing happens when m_20145_ is false, or when it is true and minecraft.m_91314_ also
        // holds for the entity; otherwise the layer emits nothing.
        if (!((Entity)entity).m_20145_() || shouldCykaImageHappen) {
                float f;
                float f1;
                float f2;
                ResourceLocation resourcelocation = LOCATION;
                int i = entity.getColor();
                if (entity.m_8077_() && "jeb_".equals(entity.m_7755_().getString())) {
                    int j = 25;
                    // The colour index advances once every 25 ticks, and adding m_19879_ shifts
                    // each entity's starting colour; for example f_19797_ 60 and m_19879_ 7 give k
                    // = 60/25 + 7 = 2 + 7 = 9.
                    int k = entity.f_19797_ / 25 + entity.m_19879_();
                    int l = DyeColor.values().length;
                    // Both indices wrap modulo the DyeColor count, so after the last colour j1
                    // returns to 0; with 16 colours and k 9, i1 is 9 and j1 is 10.
                    int i1 = k % l;
                    int j1 = (k + 1) % l;
                    // f3 is the fraction through the current 25-tick step, from 0 up to just under
                    // 1; at f19797_ 60 and partialTicks 0.5 it is (10 + 0.5) / 25 = 0.42.
                    float f3 = ((float) (entity.f_19797_ % 25) + partialTicks) / 25.0F;
                    float[] afloat = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(i1));
                    float[] afloat1 = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(j1));
                    // This is a linear blend with weight 1 - f3 on the current dye and f3 on the
                    // next, so the tint reaches the next dye just as the step ends.
                    f = afloat[0] * (1.0F - f3) + afloat1[0] * f3;
                    f1 = afloat[1] * (1.0F - f3) + afloat1[1] * f3;
                    f2 = afloat[2] * (1.0F - f3) + afloat1[2] * f3;
                } else {
                    // Unpacks i as 0xRRGGBB into 0..1 channels; 0xFF8000 gives red 1.0, green
                    // 128/255 ≈ 0.50 and blue 0.0.
                    f = (float) (i >> 16 & 255) / 255.0F;
                    f1 = (float) (i >> 8 & 255) / 255.0F;
                    f2 = (float) (i & 255) / 255.0F;
                }

                m_117359_(this.m_117386_(), this.model, resourcelocation, poseStack, multiBufferSource, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTicks,f,f1,f2);
        }
    }
}
