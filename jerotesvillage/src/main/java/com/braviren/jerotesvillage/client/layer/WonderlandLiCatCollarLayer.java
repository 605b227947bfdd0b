/*
 * Draws the vanilla cat collar texture on a tamed cat, tinted with its collar dye. The collar uses
 * its own CatModel baked from a model layer in the constructor. The shared helper copies the
 * parent pose into that model and renders it. Untamed cats get no collar.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.WonderlandLiCatEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.CatModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class WonderlandLiCatCollarLayer extends RenderLayer<WonderlandLiCatEntity, CatModel<WonderlandLiCatEntity>> {
   private static final ResourceLocation CAT_COLLAR_LOCATION = new ResourceLocation("textures/entity/cat/cat_collar.png");
   /**
    * A separate model is needed because the collar is drawn with a distinct baked cat layer rather
    * than the parent model.
    */
   private final CatModel<WonderlandLiCatEntity> catModel;

   public WonderlandLiCatCollarLayer(RenderLayerParent<WonderlandLiCatEntity, CatModel<WonderlandLiCatEntity>> renderLayerParent, EntityModelSet entityModelSet) {
      super(renderLayerParent);
      this.catModel = new CatModel<>(entityModelSet.m_171103_(ModelLayers.f_171273_));
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLightIn, WonderlandLiCatEntity cat, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
      if (cat.m_21824_()) {
         // The collar dye's diffuse colour array supplies red, green and blue in indexes 0 to 2.
         float[] afloat = cat.m_28166_().m_41068_();
         m_117359_(this.m_117386_(), this.catModel, CAT_COLLAR_LOCATION, poseStack, buffer, packedLightIn, cat, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, afloat[0], afloat[1], afloat[2]);
      }
   }
}
