/*
 * Draws the items an illager holds, using a Modelillager, but only while m_5912_ is true and the
 * entity is not both under the CLOAKING effect and m_6144_. m_6494_ maps the two held stacks to
 * the right and left arms by m_5737_ and shrinks the pose for models with f_102610_ set. It then
 * calls renderArmWithItem once per arm, which positions each item at the model's arm and hands it
 * to the shared ItemInHandRenderer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.client.model.Modelillager;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class IllagerItemInHandLayer<T extends AbstractIllager, M extends Modelillager<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public IllagerItemInHandLayer(RenderLayerParent<T, M> renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if(livingEntity.m_21023_(BravirenMobEffects.CLOAKING.get()) && livingEntity.m_6144_()){
            return;
        };
        // Items are only shown while the illager is aggressive
        boolean aggressive = livingEntity.m_5912_();
        if(!aggressive) return;

        boolean rightHanded = livingEntity.m_5737_() == HumanoidArm.RIGHT;
        // For a right-handed entity the right arm gets m_21205_ and the left gets m_21206_; a
        // left-handed one swaps them.
        ItemStack leftHandItem = rightHanded ? livingEntity.m_21206_() : livingEntity.m_21205_();
        ItemStack rightHandItem = rightHanded ? livingEntity.m_21205_() : livingEntity.m_21206_();
        // Skips all pose work when both hands are empty.
        if (!leftHandItem.m_41619_() || !rightHandItem.m_41619_()) {
            poseStack.m_85836_();
            if (this.m_117386_().f_102610_) {
                float scale = 0.5F;
                // Models with f_102610_ set are lifted 0.75 and halved in size; the surrounding
                // push and pop keep this from leaking into later layers.
                poseStack.m_252880_(0.0F, 0.75F, 0.0F);
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            }

            this.renderArmWithItem(livingEntity, rightHandItem, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, multiBufferSource, packedLight);
            this.renderArmWithItem(livingEntity, leftHandItem, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, multiBufferSource, packedLight);
            poseStack.m_85849_();
        }
    }

    /**
     * Does nothing for an empty stack; the parent model must implement ArmedModel or the cast
     * throws ClassCastException.
     */
    protected void renderArmWithItem(LivingEntity livingEntity, ItemStack itemStack, ItemDisplayContext contextType, HumanoidArm arm, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        if (!itemStack.m_41619_()) {
            poseStack.m_85836_();
            ((ArmedModel) this.m_117386_()).m_6002_(arm, poseStack);

            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            boolean leftHand = arm == HumanoidArm.LEFT;
            // The x offset is -1/16 for the left arm and +1/16 for the right, mirroring the item
            // across the body.
            poseStack.m_252880_((float)(leftHand ? -1 : 1) / 16.0F, 0.125F, -0.625F);
            this.itemInHandRenderer.m_269530_(livingEntity, itemStack, contextType, leftHand, poseStack, multiBufferSource, packedLight);
            poseStack.m_85849_();
        }
    }


}
