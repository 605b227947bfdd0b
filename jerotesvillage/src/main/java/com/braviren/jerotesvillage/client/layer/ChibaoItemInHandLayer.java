/*
 * Draws a ChibaoEntity's two held stacks onto the parent model's arms. m_6494_ assigns the two
 * hand stacks to left and right by the entity's arm value. It applies a half-scale offset when the
 * model's f_102610_ flag is set, then calls renderArmWithItem once per arm inside a single
 * push/pop pair.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Humanoid.ChibaoEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ChibaoItemInHandLayer<T extends ChibaoEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
   private final ItemInHandRenderer itemInHandRenderer;

   public ChibaoItemInHandLayer(RenderLayerParent<T, M> renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
      super(renderLayerParent);
      this.itemInHandRenderer = itemInHandRenderer;
   }

   public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
      // When m_5737_ is RIGHT, m_21206_ goes to the left arm and m_21205_ to the right; otherwise
      // the two swap.
      boolean flag = entity.m_5737_() == HumanoidArm.RIGHT;
      ItemStack itemstack = flag ? entity.m_21206_() : entity.m_21205_();
      ItemStack itemstack1 = flag ? entity.m_21205_() : entity.m_21206_();
      // When m_41619_ holds for both stacks nothing is pushed, so the pose stack is left exactly
      // as it was.
      if (!itemstack.m_41619_() || !itemstack1.m_41619_()) {
         poseStack.m_85836_();
         if (this.m_117386_().f_102610_) {
            float f = 0.5F;
            poseStack.m_252880_(0.0F, 0.75F, 0.0F);
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
         }

         this.renderArmWithItem(entity, itemstack1, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, bufferSource, packedLight);
         this.renderArmWithItem(entity, itemstack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, bufferSource, packedLight);
         poseStack.m_85849_();
      }
   }

   protected void renderArmWithItem(ChibaoEntity entity, ItemStack itemStack, ItemDisplayContext displayContext, HumanoidArm arm, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
      if (!itemStack.m_41619_()) {
         poseStack.m_85836_();
         ((ArmedModel)this.m_117386_()).m_6002_(arm, poseStack);
         poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
         poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
         boolean flag = arm == HumanoidArm.LEFT;
         // 3.5/16 = 0.21875 sideways, negative for the left arm, then 0.125 and -1.2; applied
         // after the two rotations, so it lies in the rotated frame.
         poseStack.m_252880_((float)(flag ? -3.5D : 3.5D) / 16F, 0.125F, -1.2F);
         poseStack.m_85841_(1.25F, 1.25F, 1.25F);
         // flag tells the renderer a left hand is drawn; the pop below undoes all of this arm's
         // transforms before the other arm is drawn.
         this.itemInHandRenderer.m_269530_(entity, itemStack, displayContext, flag, poseStack, bufferSource, packedLight);
         poseStack.m_85849_();
      }
   }
}
