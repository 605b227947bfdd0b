/*
 * Draws a glowing eyes texture on an entity only while the local player has the
 * WICKED_RIDICULE_NIGHT effect. Visibility depends on the viewer, not on the rendered entity. When
 * the effect is present the call is passed to the standard eyes layer with the texture supplied at
 * construction.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WickedRidiculeCallsEyesLayer<T extends LivingEntity, M extends EntityModel<T>> extends EyesLayer<T, M> {

   private final ResourceLocation textureLocation;

   public WickedRidiculeCallsEyesLayer(RenderLayerParent<T, M> renderLayerParent, ResourceLocation textureLocation) {
      super(renderLayerParent);
      this.textureLocation = textureLocation;
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
      Minecraft minecraft = Minecraft.m_91087_();
      Player player = minecraft.f_91074_;
      // The player is null when no world is loaded, and the null check then skips drawing instead
      // of failing.
      if (player != null && player.m_21023_(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get())) {
         super.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
      }
   }

   /**
    * Uses the eyes render type for the given texture, which the parent EyesLayer draws in place of
    * the normal cutout type.
    */
   public RenderType m_5708_() {
      return RenderType.m_110488_(this.textureLocation);
   }
}
