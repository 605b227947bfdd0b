/*
 * Renders the blaster as a humanoid mob, set up like the warlock renderer. It has its own model
 * and texture, a zombie villager armor layer, a visible hat part and a 15/16 size.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblaster;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.BlasterEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class BlasterRenderer extends HumanoidMobRenderer<BlasterEntity, Modelblaster<BlasterEntity>> {
   private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/blaster.png");

   public BlasterRenderer(EntityRendererProvider.Context context) {
      // The model given to super becomes f_115290_. The hat line depends on this, because its cast
      // to Modelblaster only holds for the model passed here.
      super(context, new Modelblaster(context.m_174023_(Modelblaster.LAYER_LOCATION)), 0.5F);
      // The armor layer's two ZombieVillagerModel instances come from two different ModelLayers
      // entries.
      this.m_115326_(new HumanoidArmorLayer<>(this, new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
      ((Modelblaster)this.f_115290_).getHat().f_104207_ = true;
   }

   protected void m_7546_(BlasterEntity entity, PoseStack poseStack, float partialTick) {
      // 0.9375 on all axes keeps the proportions. No super call follows, so nothing else is
      // applied in this method.
      poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
   }

    public ResourceLocation m_5478_(BlasterEntity entity) {
      return LOCATION;
   }
}
