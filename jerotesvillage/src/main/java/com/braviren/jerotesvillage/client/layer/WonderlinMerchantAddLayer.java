/*
 * Draws a second textured model over entities that implement Merchant and skips all others. Each
 * frame it copies the parent model's properties onto its own model, then prepares and poses that
 * model with the same inputs. Finally it draws the model with the given texture at full colour.
 */
package com.braviren.jerotesvillage.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.Merchant;

public class WonderlinMerchantAddLayer<T extends Entity , M extends EntityModel<T>> extends RenderLayer<T, M> {
   private final ResourceLocation textureLocation;
   /**
    * The caller supplies the model, so one layer class can overlay different models and textures.
    */
   private final M model;

   public WonderlinMerchantAddLayer(RenderLayerParent<T, M> parent, M model, ResourceLocation texture) {
      super(parent);
      this.model = model;
      this.textureLocation = texture;
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
      if (!(entity instanceof Merchant)) {
         return;
      } else {
         // Copying comes first so this model matches the parent before its own preparation and
         // posing run.
         this.m_117386_().m_102624_(this.model);
         // The model is prepared with partialTick first, then posed with ageInTicks and the head
         // angles on the next line.
         this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
         this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
         VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(textureLocation));
         // Colour and alpha of 1 leave the texture's own colours unchanged.
         this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
      }
   }


}
