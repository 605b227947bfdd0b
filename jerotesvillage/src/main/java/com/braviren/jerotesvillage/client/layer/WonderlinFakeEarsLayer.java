/*
 * Draws an extra model on players, built from the Modelglow_sparrow layer and a fixed colour
 * texture. The render entry point drops the partial tick and age. The private helper isolates the
 * draw in its own pose stack entry and hands the player's f_19797_ value to the model's
 * renderOnShoulder as its time input.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelglow_sparrow;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class WonderlinFakeEarsLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {
   private final Modelglow_sparrow model;
   private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/item/wonderlin_fake_ears_model_color.png");

   public WonderlinFakeEarsLayer(RenderLayerParent<T, PlayerModel<T>> parent, EntityModelSet modelSet) {
      super(parent);
      // The model is baked once here from the shared model set and reused for every player and
      // frame.
      this.model = new Modelglow_sparrow<>(modelSet.m_171103_(Modelglow_sparrow.LAYER_LOCATION));

   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
         // head yaw and pitch are passed in the place of partial tick and age
         this.render(poseStack, bufferSource, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch);

   }


   private void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T player, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch) {
      // Pushing here and popping after the draw keeps any transform that renderOnShoulder applies
      // from reaching later layers.
      poseStack.m_85836_();
      VertexConsumer vertexconsumer = bufferSource.m_6299_(this.model.m_103119_(LOCATION));
      // ageInTicks never reaches this point; the player's f_19797_ value is passed as the model's
      // time input instead.
      this.model.renderOnShoulder(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.f_19797_);
      poseStack.m_85849_();
   }


}
