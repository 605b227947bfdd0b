/*
 * Draws the items held by an entity whose model is a Modelspecial_action. Held stacks are assigned
 * to arms by m_5737_. renderArmWithItem positions each arm through the model's m_6002_ and passes
 * the stack to the shared ItemInHandRenderer. When the parent model's f_102610_ is set, both
 * hands' items are shifted and shrunk together before either arm is drawn.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.client.model.Modelspecial_action;
import com.braviren.jerotesvillage.entity.Neutral.WildernessGiantSkeleton.WildernessGiantSkeletonEntity;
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

public class SedimentItemInHandLayer<T extends LivingEntity, M extends Modelspecial_action<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public SedimentItemInHandLayer(RenderLayerParent<T, M> renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Items are hidden only when m_21023_ reports CLOAKING and m_6144_ is also true.
        if (entity.m_21023_(BravirenMobEffects.CLOAKING.get()) && entity.m_6144_()) {
            return;
        }
        // With m_5737_ RIGHT, m_21205_ goes to the right arm and m_21206_ to the left; LEFT swaps
        // them.
        boolean flag = entity.m_5737_() == HumanoidArm.RIGHT;
        ItemStack itemstack = flag ? entity.m_21206_() : entity.m_21205_();
        ItemStack itemstack1 = flag ? entity.m_21205_() : entity.m_21206_();
        if (!itemstack.m_41619_() || !itemstack1.m_41619_()) {
            poseStack.m_85836_();
            // When the parent model's f_102610_ is set, both hands are moved by (0, 0.75, 0) and
            // then given a 0.5 factor on each axis before either arm is drawn.
            if (this.m_117386_().f_102610_) {
                float f = 0.5F;
                poseStack.m_252880_(0.0f, 0.75f, 0.0f);
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            }
            this.renderArmWithItem(entity, itemstack1, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, multiBufferSource, packedLight);
            this.renderArmWithItem(entity, itemstack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, multiBufferSource, packedLight);
            poseStack.m_85849_();
        }
    }

    protected void renderArmWithItem(LivingEntity livingEntity, ItemStack itemStack, ItemDisplayContext displayContext, HumanoidArm arm, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        if (!itemStack.m_41619_()) {
            // The next line casts the parent model to ArmedModel; a model that does not implement
            // it throws ClassCastException there. The pose stack is then passed to m_6002_ for the
            // given arm.
            poseStack.m_85836_();
            ((ArmedModel)this.m_117386_()).m_6002_(arm, poseStack);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            boolean flag = arm == HumanoidArm.LEFT;
            // Fixed offset (0, 0.125, -0.125) after the two rotations, with no extra scale per
            // arm.
            poseStack.m_252880_(0.0f, 0.125f, -0.125f);
            if(livingEntity instanceof WildernessGiantSkeletonEntity){
                poseStack.m_252880_((flag ? 0 : 0) / 16.0F, 0.0f, 0.0f);
            }
            // flag is true only for the left arm and goes to m_269530_ as its boolean argument.
            this.itemInHandRenderer.m_269530_(livingEntity, itemStack, displayContext, flag, poseStack, multiBufferSource, packedLight);
            poseStack.m_85849_();
        }
    }
}
