/*
 * Draws the items held by a BitterColdWindEntity on its two arms. The render override uses m_5737_
 * to sort the two held stacks into a right-arm and a left-arm stack. When the parent model's
 * f_102610_ is set, it applies an extra offset and a half scale, then calls renderArmWithItem once
 * per arm, right arm first. renderArmWithItem places each stack against its arm through the parent
 * model's m_6002_. It then hands the stack to the ItemInHandRenderer passed in at construction.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Monster.BitterColdWindEntity;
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

public class BitterColdWindItemInHandLayer<T extends BitterColdWindEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Supplied by the renderer that creates the layer and used for every held-item draw.
     */
    private final ItemInHandRenderer itemInHandRenderer;

    public BitterColdWindItemInHandLayer(RenderLayerParent<T, M> renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // When m_5737_ is RIGHT, m_21205_ goes on the right arm and m_21206_ on the left; any
        // other value swaps them.
        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        ItemStack leftItemStack = rightHanded ? entity.m_21206_() : entity.m_21205_();
        ItemStack itemStack;
        itemStack = rightHanded ? entity.m_21205_() : entity.m_21206_();
        // All pose work is skipped when m_41619_ is true for both stacks. If it is true for only
        // one, renderArmWithItem skips that arm by itself.
        if (!leftItemStack.m_41619_() || !itemStack.m_41619_()) {
            // This opens a pose block that the m_85849_ below closes, so the f_102610_ adjustment
            // reaches only these two items.
            poseStack.m_85836_();
            if (this.m_117386_().f_102610_) {
                float scale = 0.5F;
                // Offsets by 0.75 on the second axis and scales by 0.5 on all three axes before
                // either arm is drawn.
                poseStack.m_252880_(0.0F, 0.75F, 0.0F);
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            }

            this.renderArmWithItem(entity,itemStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, bufferSource, packedLight);
            this.renderArmWithItem(entity,leftItemStack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, bufferSource, packedLight);

            poseStack.m_85849_();
        }
    }

    /**
     * Draws one stack on one arm and does nothing when m_41619_ is true for it. Its own m_85836_
     * and m_85849_ pair keeps the two arms' transforms apart, so the left arm does not start from
     * the right arm's offset. The parent model is cast to ArmedModel, so a parent model that does
     * not implement it throws ClassCastException.
     */
    protected void renderArmWithItem(BitterColdWindEntity bitterColdWind, ItemStack itemStack, ItemDisplayContext displayContext, HumanoidArm arm, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (!itemStack.m_41619_()) {
            poseStack.m_85836_();
            ((ArmedModel)this.m_117386_()).m_6002_(arm, poseStack);
            // Two 90.0F turns are applied, first about Axis.f_252529_ and then about
            // Axis.f_252436_; in the other order they would give a different pose.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
            boolean leftArm = arm == HumanoidArm.LEFT;
            // The first offset is in sixteenths: -3.0 / 16 = -0.1875 for the left arm and -2.7 /
            // 16 = -0.16875 for the right. The other two axes get fixed offsets of 0.4 and 0.5,
            // and a 0.6 scale follows.
            poseStack.m_252880_((float)(leftArm ? -3.0 : -2.7) / 16.0F, 0.4F, 0.5F);
            poseStack.m_85841_(0.6F, 0.6F, 0.6F);
            this.itemInHandRenderer.m_269530_(bitterColdWind, itemStack, displayContext, leftArm, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        }
    }
}
