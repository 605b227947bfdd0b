/*
 * Draws the items an entity holds on a Modelspecial_action-based model, unless the entity both has
 * the cloaking effect and is crouching. The entry point maps the main and off hand onto the right
 * and left arm according to the entity's main arm. renderArmWithItem then moves the pose to each
 * arm through the parent model and draws the stack there. An outer push and pop brackets both
 * arms, and each arm also gets its own nested push and pop.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.client.model.Modelspecial_action;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class WonderlinItemInHandLayer<T extends LivingEntity, M extends Modelspecial_action<T>> extends RenderLayer<T, M> {
   private final ItemInHandRenderer itemInHandRenderer;

   public WonderlinItemInHandLayer(RenderLayerParent<T, M> parent, ItemInHandRenderer itemInHandRenderer) {
      super(parent);
      this.itemInHandRenderer = itemInHandRenderer;
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

      // cloaked entities hide their held items while crouching
      if(!entity.m_21023_(BravirenMobEffects.CLOAKING.get()) || !entity.m_6144_()) {
         // flag is true when the main arm is the right one.
         boolean flag = entity.m_5737_() == HumanoidArm.RIGHT;
         // For a right-handed entity this picks the off-hand item, so itemstack always holds the
         // left-arm item and itemstack1 the right-arm item; a left-handed entity swaps the hands.
         ItemStack itemstack = flag ? entity.m_21206_() : entity.m_21205_();
         ItemStack itemstack1;
         itemstack1 = flag ? entity.m_21205_() : entity.m_21206_();
         // When both hands are empty, nothing is drawn and no pose is pushed.
         if (!itemstack.m_41619_() || !itemstack1.m_41619_()) {
            poseStack.m_85836_();
            this.renderArmWithItem(entity, itemstack1, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, bufferSource, packedLight);

         this.renderArmWithItem(entity, itemstack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, bufferSource, packedLight);

            poseStack.m_85849_();
         }
      }

   }

   protected void renderArmWithItem(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, HumanoidArm arm, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {

      if (!stack.m_41619_()) {
         // Each arm gets its own push and pop, so the right arm's transform is undone before the
         // left arm is placed.
         poseStack.m_85836_();
         ((ArmedModel) this.m_117386_()).m_6002_(arm, poseStack);
         // Turning -90 and then 180 degrees makes the item point forward out of the hand.
         poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
         poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
         boolean flag = arm == HumanoidArm.LEFT;
         // Shifts one sixteenth sideways, -0.0625 for the left arm and +0.0625 for the right, then
         // 0.05 and -0.4 on the other two axes.
         poseStack.m_252880_((float)(flag ? -1 : 1) / 16.0F, 0.05F, -0.4F);
         // flag tells the item renderer whether this is the left hand.
         this.itemInHandRenderer.m_269530_(entity, stack, displayContext, flag, poseStack, bufferSource, packedLight);
         poseStack.m_85849_();
      }

   }


}
