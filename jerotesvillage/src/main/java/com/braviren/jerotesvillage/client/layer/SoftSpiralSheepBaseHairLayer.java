/*
 * Draws a colored base hair layer over a sheep-like entity, with separate textures for adults and
 * babies. Like the wool layer, it skips invisible entities unless the client would show them
 * glowing. An entity named "jeb_" gets a tint that cycles through every dye color. Any other
 * entity is tinted with its own dye color. The tinted pass is drawn by the static m_117359_
 * helper, reached through BigWoolGemsbokWoolLayer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.SoftSpiralSheepEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;

/**
 * Holds its own model so the helper can copy the parent model's state into it before drawing.
 */
public class SoftSpiralSheepBaseHairLayer <T extends SoftSpiralSheepEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;
    private static final ResourceLocation BASE_HAIR_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/soft_spiral_sheep_base_hair.png");
    private static final ResourceLocation BABY_BASE_HAIR_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/soft_spiral_sheep_baby_base_hair.png");

    public SoftSpiralSheepBaseHairLayer(RenderLayerParent<T, M> renderer, M entityCutoutNoCullModel) {
        super(renderer);
        this.model = entityCutoutNoCullModel;
    }

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // True only when an invisible entity would still be shown glowing on this client; that is
        // the one invisible case that still draws hair.
        boolean flag2 = minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();
        if(((Entity)entity).m_20145_() && !flag2) {
        } else {
            ResourceLocation texture = BASE_HAIR_LOCATION;
            // Babies use a separate texture, so the adult texture must not be used when m_6162_ is
            // true.
            if(entity.m_6162_()) {
                texture = BABY_BASE_HAIR_LOCATION;
            }
            // Only a custom name of exactly "jeb_" triggers cycling; other names use the sheep's
            // own color.
            if (entity.m_8077_() && "jeb_".equals(entity.m_7755_().getString())) {

                int i1 = 25;
                // Each color lasts 25 ticks and the entity id offsets the start, for example
                // tickCount 60 and id 3 give 2 + 3 = 5.
                int i = entity.f_19797_ / 25 + entity.m_19879_();
                int j = DyeColor.values().length;
                int k = i % j;
                int l = (i + 1) % j;
                // With tickCount 60 and partialTick 0.5, the fraction is (10 + 0.5) / 25 = 0.42,
                // mixing 58 percent of color k with 42 percent of color l.
                float f1 = ((float)(entity.f_19797_ % 25) + partialTick) / 25.0F;
                float[] afloat = Sheep.m_29829_(DyeColor.m_41053_(k));
                float[] afloat1 = Sheep.m_29829_(DyeColor.m_41053_(l));
                // Each channel is blended on its own, so the tint slides smoothly to the next dye
                // and wraps after the last one through the modulo above.
                float red = afloat[0] * (1.0F - f1) + afloat1[0] * f1;
                float green = afloat[1] * (1.0F - f1) + afloat1[1] * f1;
                float blue = afloat[2] * (1.0F - f1) + afloat1[2] * f1;
                // Parent model, this layer's model, texture, animation values and the blended tint
                // all go to the shared helper, which copies, poses and draws the model.
                BigWoolGemsbokWoolLayer.m_117359_(this.m_117386_(), this.model, texture, matrixStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, red, green, blue);
            } else {
                // Uses the entity's own dye color array, so white wool gives whatever that array
                // holds for WHITE.
                float[] afloat = Sheep.m_29829_(entity.m_29874_());
                float red = afloat[0];
                float green = afloat[1];
                float blue = afloat[2];
                BigWoolGemsbokWoolLayer.m_117359_(this.m_117386_(), this.model, texture, matrixStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, red, green, blue);
            }
        }
    }
}
