/*
 * Draws the cockroach's tinted colour overlay. The texture depends on the entity's size and on a
 * special-day config switch, and the tint comes from the entity's packed colour. A render call
 * first checks visibility and then picks a texture through getLocation. It then picks a tint,
 * either a blend of dye colours for an entity named "jeb_" or the RGB bytes of getColor(). Finally
 * it hands both to the shared copy-model render helper.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_cockroach;
import com.braviren.jerotesvillage.config.OtherMainConfig;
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
    * Model passed in by the owning renderer; the helper at each draw copies the parent model's
    * pose into it before rendering.
    */
   private final Modelvirtual_cave_cockroach<T> model;

   public VirtualCaveCockroachRandomColorLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
      super(renderLayerParent);
      this.model = model;
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
      Minecraft minecraft = Minecraft.m_91087_();
      boolean flag;
      // flag is true only when both the client check on the entity and m_20145_ are true.
      flag = minecraft.m_91314_(entity) && entity.m_20145_();

      // The layer bails out only when m_20145_ holds and the client check fails; in every other
      // case the overlay is drawn.
      if (entity.m_20145_() && !flag) {
         return;
      }else {
         ResourceLocation resourcelocation = getLocation(entity);
         int light = entity.getColor();
         // Entities named "jeb_" fade through all dye colours
         if (entity.m_8077_() && "jeb_".equals(entity.m_7755_().getString())) {
            int interval = 25;
            // The colour step advances every 25 ticks and is offset by the entity id, so two such
            // entities are out of phase. For example tickCount 60 and id 3 give i = 2 + 3 = 5.
            int i = entity.f_19797_ / interval + entity.m_19879_();
            int j = DyeColor.values().length;
            // k is the current dye index and l the next one, both wrapped over the 16 DyeColor
            // values, so i = 5 blends dye 5 toward dye 6 and i = 15 blends dye 15 toward dye 0.
            int k = i % j;
            int l = (i + 1) % j;
            // f is the fraction through the current 25-tick step, including the partial tick. With
            // tickCount 60 and partialTick 0.5, f = (10 + 0.5) / 25 = 0.42.
            float f = ((float)(entity.f_19797_ % interval) + partialTick) / (float)interval;
            float[] afloat1 = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(k));
            float[] afloat2 = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(l));
            // Linear blend per channel, so at f = 0.42 each channel is 58% of dye k plus 42% of
            // dye l.
            float red = afloat1[0] * (1.0F - f) + afloat2[0] * f;
            float green = afloat1[1] * (1.0F - f) + afloat2[1] * f;
            float blue = afloat1[2] * (1.0F - f) + afloat2[2] * f;
            m_117359_(this.m_117386_(), this.model, resourcelocation, poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, red, green, blue);
         } else {
            // Unpacks the 0xRRGGBB bytes of getColor() into 0..1 floats. For example 0xFF8000
            // gives red 1.0, green about 0.502 and blue 0.
            float red = (float)(light >> 16 & 255) / 255.0F;
            float green = (float)(light >> 8 & 255) / 255.0F;
            float blue  = (float)(light & 255) / 255.0F;
            float alpha= (float)(light >> 24 & 255) / 255.0F;
            m_117359_(this.m_117386_(), this.model, resourcelocation, poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, red, green, blue);
         }
      }
   }

   /**
    * Picks the overlay texture. Special-day mode needs both isAprilFoolsDay() and the SpecialDay
    * config flag, and it switches to the underscore-suffixed texture set.
    */
   @NotNull
   private static <T extends VirtualCaveCockroachEntity> ResourceLocation getLocation(T entity) {
      ResourceLocation resourcelocation;
      if (WeatherEvent.isAprilFoolsDay() && OtherMainConfig.SpecialDay) {
         resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_small_color_.png");

         // Size thresholds are checked from largest down: above 3 is giant, above 2 large, above 1
         // medium, else small. A size of 2 therefore gets the medium texture.
         if (entity.getSizeLike() > 3) {
            resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_giant_color_.png");
         } else if (entity.getSizeLike() > 2) {
            resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_large_color_.png");
         } else if (entity.getSizeLike() > 1) {
            resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_medium_color_.png");
         }
         // The name is compared with formatting codes stripped, so a coloured "Insectophobia" name
         // still matches.
         String name = ChatFormatting.m_126649_(entity.m_7755_().getString());
         // Either the VirtualCaveCockroachCute config or that name replaces the size-based texture
         // with the friend texture. This override sits only inside the special-day branch.
         if (OtherMainConfig.VirtualCaveCockroachCute || "Insectophobia".equals(name)) {
            resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_friend.png");
         }
      } else {
         // Normal days use the same size ladder with the unsuffixed texture names.
         resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_small_color.png");

         if (entity.getSizeLike() > 3) {
            resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_giant_color.png");
         } else if (entity.getSizeLike() > 2) {
            resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_large_color.png");
         } else if (entity.getSizeLike() > 1) {
            resourcelocation = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_medium_color.png");
         }
      }
      return resourcelocation;
   }
}
