/*
 * Draws horse armour on the bronco using a separate armour model baked once in the constructor.
 * Each frame the worn armour item is checked, the parent model's properties are copied onto the
 * armour model and its pose is prepared and animated. The model is then rendered with the armour's
 * own texture, tinted by the dye colour when the armour is dyeable. Alpha is always 1.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.client.model.Modelwonderland_bronco;
import com.braviren.jerotesvillage.client.model.Modelwonderland_bronco_armor;
import com.braviren.jerotesvillage.entity.Animal.WonderlandBroncoEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;

public class WonderlandBroncoArmorLayer extends RenderLayer<WonderlandBroncoEntity, Modelwonderland_bronco<WonderlandBroncoEntity>> {
   private final Modelwonderland_bronco<WonderlandBroncoEntity> model;

   public WonderlandBroncoArmorLayer(RenderLayerParent<WonderlandBroncoEntity, Modelwonderland_bronco<WonderlandBroncoEntity>> renderLayerParent, EntityModelSet entityModelSet) {
      super(renderLayerParent);
      // Baked once from the model set, so every render call reuses this instance.
      this.model = new Modelwonderland_bronco_armor<>(entityModelSet.m_171103_(Modelwonderland_bronco_armor.LAYER_LOCATION));
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLightIn, WonderlandBroncoEntity horse, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
      // Armour is hidden only when the CLOAKING effect and m_6144_ are both true; either one alone
      // still shows it.
      if (!horse.m_21023_(BravirenMobEffects.CLOAKING.get()) || !horse.m_6144_()) {
         ItemStack itemstack = horse.m_30722_();
         // Any item that is not HorseArmorItem, including an empty stack, draws nothing.
         if (itemstack.m_41720_() instanceof HorseArmorItem) {
            HorseArmorItem horsearmoritem = (HorseArmorItem)itemstack.m_41720_();
            // Copying from the parent model must come before prepare and animate so the armour
            // pose matches the body underneath.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(horse, limbSwing, limbSwingAmount, partialTicks);
            this.model.m_6973_(horse, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            float f;
            float f1;
            float f2;
            if (horsearmoritem instanceof DyeableHorseArmorItem) {
               int i = ((DyeableHorseArmorItem)horsearmoritem).m_41121_(itemstack);
               // Splits the dye's packed RGB into 0..1 channels; undyeable armour keeps a white
               // tint, which leaves the texture unchanged.
               f = (float)(i >> 16 & 255) / 255.0F;
               f1 = (float)(i >> 8 & 255) / 255.0F;
               f2 = (float)(i & 255) / 255.0F;
            } else {
               f = 1.0F;
               f1 = 1.0F;
               f2 = 1.0F;
            }

            // The render type is built from the armour item's texture, so each armour item
            // supplies its own look.
            VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(horsearmoritem.m_41367_()));
            this.model.m_7695_(poseStack, vertexconsumer, packedLightIn, OverlayTexture.f_118083_, f, f1, f2, 1.0F);
         }

      }
   }
}
