/*
 * Draws the vanilla wolf collar texture on a tamed dog that is not marked by m_20145_, tinted with
 * the dog's collar dye colour. It renders with the parent model directly, so no extra model is
 * built.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.WonderlandYellowDogEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class WonderlandYellowDogCollarLayer extends RenderLayer<WonderlandYellowDogEntity, WolfModel<WonderlandYellowDogEntity>> {
   private static final ResourceLocation WOLF_COLLAR_LOCATION = new ResourceLocation("textures/entity/wolf/wolf_collar.png");

   public WonderlandYellowDogCollarLayer(RenderLayerParent<WonderlandYellowDogEntity, WolfModel<WonderlandYellowDogEntity>> renderLayerParent) {
      super(renderLayerParent);
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLightIn, WonderlandYellowDogEntity wolf, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
      // Both conditions are needed: an untamed dog, or one where m_20145_ is true, shows no
      // collar.
      if (wolf.m_21824_() && !wolf.m_20145_()) {
         float[] afloat = wolf.m_30428_().m_41068_();
         // This helper draws the parent model itself with the collar texture, unlike the cat
         // layer, which copies into a separate model.
         m_117376_(this.m_117386_(), WOLF_COLLAR_LOCATION, poseStack, buffer, packedLightIn, wolf, afloat[0], afloat[1], afloat[2]);
      }
   }
}
