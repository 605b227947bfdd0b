/*
 * Draws giant-beast armour from the bull's chest equipment slot using a separate armour model
 * baked once. Each frame it checks that the chest item is ItemBaseGiantBeastArmor and copies the
 * parent model's properties onto the armour model. It then prepares and animates the model and
 * renders it with the armour item's texture, tinted with the leather dye colour when the item is
 * dyeable.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.item.ItemBaseGiantBeastArmor;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull_armor;
import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;

public class WildernessBullArmorLayer extends RenderLayer<WildernessBullEntity, Modelwilderness_bull<WildernessBullEntity>> {
   private final Modelwilderness_bull<WildernessBullEntity> model;

   public WildernessBullArmorLayer(RenderLayerParent<WildernessBullEntity, Modelwilderness_bull<WildernessBullEntity>> layerParent, EntityModelSet entityModelSet) {
      super(layerParent);
      // Built once from the model set and reused for every render call.
      this.model = new Modelwilderness_bull_armor<>(entityModelSet.m_171103_(Modelwilderness_bull_armor.LAYER_LOCATION));
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLightIn, WildernessBullEntity horse, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
      // Armour is hidden only when the CLOAKING effect and m_6144_ hold together.
      if (!horse.m_21023_(BravirenMobEffects.CLOAKING.get()) || !horse.m_6144_()) {
         ItemStack itemstack = horse.m_6844_(EquipmentSlot.CHEST);
         // Only ItemBaseGiantBeastArmor items are drawn; an empty chest slot or any other item
         // renders nothing.
         if (itemstack.m_41720_() instanceof ItemBaseGiantBeastArmor) {
            ItemBaseGiantBeastArmor itemgiantbeastarmor = (ItemBaseGiantBeastArmor)itemstack.m_41720_();
            // Copy, prepare, then animate, in that order, so the armour follows the bull's current
            // pose.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(horse, limbSwing, limbSwingAmount, partialTicks);
            this.model.m_6973_(horse, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            float f;
            float f1;
            float f2;
            if (itemgiantbeastarmor instanceof DyeableLeatherItem) {
               // Leather-style dye colour is unpacked from 0xRRGGBB into 0..1 floats. Items that
               // cannot be dyed are drawn untinted in white.
               int i = ((DyeableLeatherItem)itemgiantbeastarmor).m_41121_(itemstack);
               f = (float)(i >> 16 & 255) / 255.0F;
               f1 = (float)(i >> 8 & 255) / 255.0F;
               f2 = (float)(i & 255) / 255.0F;
            } else {
               f = 1.0F;
               f1 = 1.0F;
               f2 = 1.0F;
            }

            // The texture comes from the armour item itself, so each item type decides its own
            // look.
            VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(itemgiantbeastarmor.getTexture()));
            this.model.m_7695_(poseStack, vertexconsumer, packedLightIn, OverlayTexture.f_118083_, f, f1, f2, 1.0F);
         }

      }
   }
}
