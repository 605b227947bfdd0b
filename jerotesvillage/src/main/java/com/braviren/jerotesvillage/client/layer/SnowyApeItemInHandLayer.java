/*
 * Renders the items held by a SnowyApeEntity on the arms of a Modelfrost_yeti model. m_6494_ picks
 * the two stacks according to m_5737_ and does nothing when both are empty or m_6162_ holds.
 * Otherwise it calls renderArmWithItem once per arm, which positions the pose through the
 * ArmedModel interface and passes the stack to the stored ItemInHandRenderer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelfrost_yeti;
import com.braviren.jerotesvillage.entity.Animal.SnowyApeEntity;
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

public class SnowyApeItemInHandLayer<T extends SnowyApeEntity, M extends Modelfrost_yeti<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public SnowyApeItemInHandLayer(RenderLayerParent<T, M> renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // When m_5737_ is RIGHT, the right arm gets m_21205_ and the left gets m_21206_, and
        // otherwise they swap, so the m_21205_ stack always goes on the side m_5737_ reports.
        boolean flag = entity.m_5737_() == HumanoidArm.RIGHT;
        ItemStack itemstack = flag ? entity.m_21206_() : entity.m_21205_();
        ItemStack itemstack1;
        itemstack1 = flag ? entity.m_21205_() : entity.m_21206_();
        if (!itemstack.m_41619_() || !itemstack1.m_41619_()) {
            // The m_6162_ return comes before any push, so the pose stack stays balanced.
            if (entity.m_6162_()) return;
            poseStack.m_85836_();
            this.renderArmWithItem(entity,itemstack1,ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, bufferSource, packedLight);
            this.renderArmWithItem(entity,itemstack,ItemDisplayContext.THIRD_PERSON_LEFT_HAND,HumanoidArm.LEFT,poseStack,bufferSource,packedLight);
            poseStack.m_85849_();
        }
    }

    protected void renderArmWithItem(LivingEntity livingEntity, ItemStack itemStack, ItemDisplayContext displayContext, HumanoidArm arm, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (!itemStack.m_41619_()) {
            poseStack.m_85836_();
            ((ArmedModel)this.m_117386_()).m_6002_(arm, poseStack);
            // The rotations are -90° about f_252529_ and then 180° about f_252436_; their order
            // matters because each one applies in the frame left by the one before.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            boolean flag = arm == HumanoidArm.LEFT;
            // Both branches of the ternary give 0, so the x offset is always 0 and only y 0.125
            // and z -0.75 move the item.
            poseStack.m_252880_((float)(flag ? 0 : 0) / 16.0F, 0.125F, -0.75F);
            // flag tells the item renderer whether this is the left hand.
            this.itemInHandRenderer.m_269530_(livingEntity, itemStack, displayContext, flag, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        }
    }
}
