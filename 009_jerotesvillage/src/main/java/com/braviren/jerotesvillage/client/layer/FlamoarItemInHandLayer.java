/*
 * Draws the items a Flamoar entity holds onto its model's arms. The override decides which held
 * stack belongs to which arm from m_5737_. It draws nothing when CLOAKING and m_6144_ both hold,
 * or when m_6162_ is true, and otherwise calls renderArmWithItem once per arm. renderArmWithItem
 * passes the pose stack to the parent Modelflamoar's m_6002_ for that arm. It then adds two fixed
 * rotations, a 1.25 factor and a small offset, and hands the stack to the shared
 * ItemInHandRenderer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.client.model.Modelflamoar;
import com.braviren.jerotesvillage.entity.Neutral.FlamoarEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class FlamoarItemInHandLayer<T extends FlamoarEntity, M extends Modelflamoar<T>> extends RenderLayer<T, M> {
    /**
     * Supplied by the constructor; every non-empty stack this layer draws goes through its
     * m_269530_.
     */
    private final ItemInHandRenderer itemInHandRenderer;

    public FlamoarItemInHandLayer(RenderLayerParent<T, M> renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Held items are hidden only when m_21023_ reports CLOAKING and m_6144_ is also true;
        // either one alone still lets them draw.
        if (entity.m_21023_(BravirenMobEffects.CLOAKING.get()) && entity.m_6144_()) {
            return;
        }
        // With m_5737_ RIGHT, itemstack1 takes m_21205_ and is drawn on the right arm, while
        // m_21206_ goes left; with LEFT the two swap, so m_21205_ always lands on the arm m_5737_
        // names.
        boolean flag = entity.m_5737_() == HumanoidArm.RIGHT;
        ItemStack itemstack = flag ? entity.m_21206_() : entity.m_21205_();
        ItemStack itemstack1;
        itemstack1 = flag ? entity.m_21205_() : entity.m_21206_();
        if (!itemstack.m_41619_() || !itemstack1.m_41619_()) {
            // Checked only after at least one hand is known to be non-empty; when m_6162_ is true,
            // neither hand is drawn.
            if (entity.m_6162_()) {
                return;
            }
            poseStack.m_85836_();
            // Right arm first, then left; an empty stack is skipped inside renderArmWithItem, so
            // one empty hand still lets the other draw.
            this.renderArmWithItem(entity, itemstack1, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, multiBufferSource, packedLight);
            this.renderArmWithItem(entity, itemstack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, multiBufferSource, packedLight);
            poseStack.m_85849_();
        }
    }

    protected void renderArmWithItem(LivingEntity livingEntity, ItemStack itemStack, ItemDisplayContext displayContext, HumanoidArm arm, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        if (!itemStack.m_41619_()) {
            poseStack.m_85836_();
            this.m_117386_().m_6002_(arm, poseStack);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            // True only for the left arm; passed to m_269530_ as its boolean argument.
            boolean flag = arm == HumanoidArm.LEFT;
            // Fixed 1.25 factor on all three axes, then the offset (0, -0.125, -0.2), both applied
            // after the arm rotations; changing either moves the items on every Flamoar.
            poseStack.m_85841_(1.25F, 1.25F, 1.25F);
            poseStack.m_252880_(0.0f, -0.125f, -0.2f);
            this.itemInHandRenderer.m_269530_(livingEntity, itemStack, displayContext, flag, poseStack, multiBufferSource, packedLight);
            poseStack.m_85849_();
        }
    }
}
