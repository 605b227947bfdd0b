/*
 * Draws the held items of an entity whose model is a Modelfrost_yeti, on top of its body. m_6494_
 * chooses which stack goes to which arm from m_5737_ and returns early for several entity states.
 * It then calls renderArmWithItem once per arm, inside one m_85836_/m_85849_ pair.
 * renderArmWithItem moves the pose to the arm through the parent model, applies fixed rotations
 * and an offset, and hands the stack to the shared ItemInHandRenderer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti;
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

public class SnowyApeItemInHandLayer<T extends LivingEntity, M extends Modelfrost_yeti<T>> extends RenderLayer<T, M> {
    /**
     * Supplied by whoever builds this layer; renderArmWithItem uses it to draw each non-empty
     * stack.
     */
    private final ItemInHandRenderer itemInHandRenderer;

    public SnowyApeItemInHandLayer(RenderLayerParent<T, M> pRenderer, ItemInHandRenderer pItemInHandRenderer) {
        super(pRenderer);
        this.itemInHandRenderer = pItemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Nothing is drawn while m_21023_ reports the CLOAKING effect and m_6144_ is also true;
        // either condition alone does not hide the items.
        if (pLivingEntity.m_21023_(BravirenMobEffects.CLOAKING.get()) && pLivingEntity.m_6144_()){
            return;
        }

        // When m_5737_ is RIGHT, itemstack holds m_21206_ and itemstack1 holds m_21205_; otherwise
        // the two swap. Either way itemstack1 is the one drawn on the right arm below.
        boolean flag = pLivingEntity.m_5737_() == HumanoidArm.RIGHT;
        ItemStack itemstack = flag ? pLivingEntity.m_21206_() : pLivingEntity.m_21205_();
        ItemStack itemstack1;
        itemstack1 = flag ? pLivingEntity.m_21205_() : pLivingEntity.m_21206_();

        // Returns only when both stacks are empty. A single empty stack still reaches
        // renderArmWithItem, which skips it on its own.
        if (itemstack.m_41619_() && itemstack1.m_41619_()){
            return;
        }

        // Any entity for which m_6162_ is true draws no items. This is checked after the emptiness
        // test.
        if (pLivingEntity.m_6162_()){
            return;
        }


        // Wraps both arm draws. Each renderArmWithItem call also brackets its own transforms, so
        // the left arm starts from the same pose as the right arm.
        pPoseStack.m_85836_();
        this.renderArmWithItem(pLivingEntity, itemstack1, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, pPoseStack, pBuffer, pPackedLight);
        this.renderArmWithItem(pLivingEntity, itemstack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, pPoseStack, pBuffer, pPackedLight);
        pPoseStack.m_85849_();
    }

    /**
     * Draws one stack at one arm and does nothing for an empty stack. The parent model must
     * implement ArmedModel, or the cast below throws ClassCastException.
     */
    protected void renderArmWithItem(LivingEntity pLivingEntity, ItemStack pItemStack, ItemDisplayContext pTransformType, HumanoidArm pArm, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pCombinedLight) {
        if (!pItemStack.m_41619_()) {
            pMatrixStack.m_85836_();
            ((ArmedModel)this.m_117386_()).m_6002_(pArm, pMatrixStack);
            // These rotations run after m_6002_ has moved the pose to the arm, so they turn the
            // item relative to the arm rather than the world. The first is -90 degrees about
            // f_252529_, then 180 degrees about f_252436_.
            pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

            boolean flag = pArm == HumanoidArm.LEFT;

            int i = flag?0:0;

            // The translation is applied in the rotated frame: 0.125 on the second axis and -0.75
            // on the third, with i/16 on the first.
            pMatrixStack.m_252880_((float)i / 16.0F, 0.125F, -0.75F);

            // flag is true only for the left arm and tells m_269530_ which hand it is drawing.
            this.itemInHandRenderer.m_269530_(pLivingEntity, pItemStack, pTransformType, flag, pMatrixStack, pBuffer, pCombinedLight);

            // Restores the pose, so the other arm's call starts from the state set up in m_6494_.
            pMatrixStack.m_85849_();
        }
    }
}
