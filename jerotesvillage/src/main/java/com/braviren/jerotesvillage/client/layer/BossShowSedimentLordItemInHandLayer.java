package com.braviren.jerotesvillage.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Held-item layer of the projection table's sediment lord display: draws the items in the show
 * entity's hands on the sediment lord model's arms, as the sediment lord's own held-item layer
 * does. Like the display's armour layer it has no invisibility or cloaking check, since the show
 * entity is display-only.
 */
public class BossShowSedimentLordItemInHandLayer<T extends LivingEntity, M extends EntityModel<T> & ArmedModel> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public BossShowSedimentLordItemInHandLayer(RenderLayerParent<T, M> renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The main hand goes on the main arm (the display is always right-handed).
        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        // The two stacks swap when m_5737_ is not RIGHT, so which arm holds which stack follows
        // m_5737_ rather than fixed hand slots.
        ItemStack leftHandItem = rightHanded ? entity.m_21206_() : entity.m_21205_();
        ItemStack rightHandItem = rightHanded ? entity.m_21205_() : entity.m_21206_();
        // When both hands are empty, nothing is pushed or drawn.
        if (!leftHandItem.m_41619_() || !rightHandItem.m_41619_()) {
            // The outer push and pop keep both arms' transforms out of the parent's stack.
            poseStack.m_85836_();
            this.renderArmWithItem(entity, rightHandItem, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, multiBufferSource, packedLight);
            this.renderArmWithItem(entity, leftHandItem, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, multiBufferSource, packedLight);
            poseStack.m_85849_();
        }
    }

    /** Draws one stack at the given arm; an empty stack draws nothing. */
    protected void renderArmWithItem(LivingEntity livingEntity, ItemStack itemStack, ItemDisplayContext displayContext, HumanoidArm arm, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        if (!itemStack.m_41619_()) {
            // Each arm pushes its own frame, so the right arm's rotations and offset do not carry
            // into the left arm.
            poseStack.m_85836_();
            // The arm transform comes first, so the rotations and offset below are relative to the
            // arm, not to the entity.
            this.m_117386_().m_6002_(arm, poseStack);
            // Turns the arm's frame into the item renderer's frame, then moves the item to the hand.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            boolean leftHand = arm == HumanoidArm.LEFT;
            // This comes after the rotations, so it moves along the rotated axes. Moving it before
            // them would shift the item elsewhere.
            poseStack.m_252880_(0.0F, 0.125F, -0.125F);
            this.itemInHandRenderer.m_269530_(livingEntity, itemStack, displayContext, leftHand, poseStack, multiBufferSource, packedLight);
            poseStack.m_85849_();
        }
    }
}
