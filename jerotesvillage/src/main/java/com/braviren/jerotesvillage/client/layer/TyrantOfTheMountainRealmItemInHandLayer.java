/*
 * Draws the tyrant boss's held weapons on top of its body for each frame. In m_6494_ the main hand
 * is handled first and then the off hand. A held stack that is not the boss's own dedicated item
 * goes through the ItemInHandRenderer, placed by one of three pose helpers (sword, bodySword,
 * spear), each anchored to the parent model. A dedicated item is not drawn as an item at all: the
 * layer's own model gets the parent model's properties, is animated with this frame's values and
 * is drawn with a fixed weapon texture. The whole pass is skipped only when both the CLOAKING
 * check and m_6144_() are true.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.client.model.Modeltyrant_of_the_mountain_realm;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class TyrantOfTheMountainRealmItemInHandLayer<T extends TyrantOfTheMountainRealmEntity, M extends Modeltyrant_of_the_mountain_realm<T>> extends RenderLayer<T, M> {
   /**
    * Fixed textures for the dedicated-item case: SWORD_LOCATION is used when the main hand holds
    * MOUNTAIN_REALM_NINE_RINGED_DAO, and SPEAR_LOCATION when the off hand holds
    * MOUNTAIN_REALM_FLAG_SPEAR.
    */
   private static final ResourceLocation SWORD_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/tyrant_of_the_mountain_realm_sword.png");
   private static final ResourceLocation SPEAR_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/tyrant_of_the_mountain_realm_flag_spear.png");

   private final ItemInHandRenderer itemInHandRenderer;
   /**
    * Separate model instance passed in by the caller; it gets m_102624_ from the parent model
    * before every use, so it follows the parent's current state.
    */
   private final M model;
   public TyrantOfTheMountainRealmItemInHandLayer(RenderLayerParent<T, M> renderLayerParent, ItemInHandRenderer itemInHandRenderer, M maid) {
      super(renderLayerParent);
      this.itemInHandRenderer = itemInHandRenderer;
      this.model =maid;
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T tyrantOfTheMountainRealmEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
      // Written as "not A or not B", so the weapons are hidden only when the entity has CLOAKING
      // and m_6144_() is also true; either one alone still draws them.
      if (!tyrantOfTheMountainRealmEntity.m_21023_(BravirenMobEffects.CLOAKING.get())||!tyrantOfTheMountainRealmEntity.m_6144_()) {
         ItemStack mainhand = tyrantOfTheMountainRealmEntity.m_21205_();
         ItemStack offhand = tyrantOfTheMountainRealmEntity.m_21206_();

         // This outer m_85836_ covers both hand passes and is matched by the m_85849_ after the
         // off-hand block, so the stack is balanced on every branch.
         poseStack.m_85836_();
         if (!(mainhand.m_41720_() == BravirenVillageItems.MOUNTAIN_REALM_NINE_RINGED_DAO.get())) {
            // The second clause reduces to "isUseSword() is false and getChangeSword() > 5". For
            // example, with isUseSword() false, a getChangeSword() of 6 puts the blade in the
            // hand, while 5 sends it to the body position through bodySword.
            if (tyrantOfTheMountainRealmEntity.isUseSword() || (tyrantOfTheMountainRealmEntity.getChangeSword()>5 && !tyrantOfTheMountainRealmEntity.isUseSword())) {
               this.sword(tyrantOfTheMountainRealmEntity,mainhand, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, multiBufferSource, packedLight);
            }else this.bodySword(tyrantOfTheMountainRealmEntity,mainhand, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, multiBufferSource, packedLight);
         } else {
            // Order matters: properties are copied from the parent, then m_6839_ and m_6973_ pose
            // the model for this frame, and only then is it drawn. Drawing first would show the
            // previous frame's pose.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(tyrantOfTheMountainRealmEntity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(tyrantOfTheMountainRealmEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110458_(SWORD_LOCATION));
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
         }
         if (!(offhand.m_41720_() == BravirenVillageItems.MOUNTAIN_REALM_FLAG_SPEAR.get())) {
            // A non-dedicated off-hand stack is drawn only while getThrowSpearUseTick() > 0; at 0
            // nothing is drawn for that hand. The display context stays THIRD_PERSON_RIGHT_HAND
            // even though the arm passed is LEFT.
            if (tyrantOfTheMountainRealmEntity.getThrowSpearUseTick()>0) {
               this.spear(tyrantOfTheMountainRealmEntity,offhand, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.LEFT, poseStack, multiBufferSource, packedLight);
            }
         } else {
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(tyrantOfTheMountainRealmEntity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(tyrantOfTheMountainRealmEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110458_(SPEAR_LOCATION));
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
         }
         poseStack.m_85849_();
      }
   }

   /**
    * Puts the main-hand item on the arm through the parent model's m_6002_. The cast needs the
    * parent model to implement ArmedModel, or a ClassCastException is thrown. The item is then
    * rotated by -90 and 180 degrees, scaled by 1.3 and shifted. The shift comes after the scale,
    * so it is in scaled units: 0.16 moves 0.16 × 1.3 = 0.208 in arm space.
    */
   protected void sword(TyrantOfTheMountainRealmEntity livingEntity, ItemStack itemStack, ItemDisplayContext context, HumanoidArm pArm, PoseStack poseStack, MultiBufferSource multiBufferSource, int pPackedLight) {
      poseStack.m_85836_();
      ((ArmedModel) this.m_117386_()).m_6002_(pArm, poseStack);
      poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
      poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
      poseStack.m_85841_(1.3F, 1.3F, 1.3F);
      poseStack.m_252880_(-0.025F, 0.16F, -0.06F);
      this.itemInHandRenderer.m_269530_(livingEntity, itemStack, context, false, poseStack, multiBufferSource, pPackedLight);
      poseStack.m_85849_();
   }
   /**
    * Same steps as sword, but the anchor comes from the parent model's translateToBodySword. A
    * 27.5-degree tilt and a larger offset (0.46, -1.375, -0.55), again scaled by 1.3, place the
    * blade on the body instead of in the hand.
    */
   protected void bodySword(TyrantOfTheMountainRealmEntity livingEntity, ItemStack itemStack, ItemDisplayContext context, HumanoidArm pArm, PoseStack poseStack, MultiBufferSource multiBufferSource, int pPackedLight) {
      poseStack.m_85836_();
      ( this.m_117386_()).translateToBodySword(pArm, poseStack);
      poseStack.m_252781_(Axis.f_252529_.m_252977_(27.5F));
      poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
      poseStack.m_85841_(1.3F, 1.3F, 1.3F);
      poseStack.m_252880_(0.46F, -1.375F, -0.55F);
      this.itemInHandRenderer.m_269530_(livingEntity, itemStack, context, false, poseStack, multiBufferSource, pPackedLight);
      poseStack.m_85849_();
   }

   /**
    * Anchors the off-hand item the same way as sword, using a 180-degree turn on the first axis
    * and only a vertical offset of 0.16, which is 0.208 after the 1.3 scale.
    */
   protected void spear(TyrantOfTheMountainRealmEntity livingEntity, ItemStack itemStack, ItemDisplayContext context, HumanoidArm pArm, PoseStack poseStack, MultiBufferSource multiBufferSource, int pPackedLight) {
      poseStack.m_85836_();
      ((ArmedModel) this.m_117386_()).m_6002_(pArm, poseStack);
      poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
      poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
      poseStack.m_85841_(1.3F, 1.3F, 1.3F);
      poseStack.m_252880_(0.0F, 0.16F, 0.0F);
      this.itemInHandRenderer.m_269530_(livingEntity, itemStack, context, false, poseStack, multiBufferSource, pPackedLight);
      poseStack.m_85849_();
   }
}
