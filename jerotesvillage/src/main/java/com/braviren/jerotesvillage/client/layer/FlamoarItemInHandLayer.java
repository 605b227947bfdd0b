/*
 * Draws the Flamoar entity's two held stacks on the matching arms of its Modelflamoar. m_6494_
 * maps m_21205_ and m_21206_ to right and left according to m_5737_. It returns when both stacks
 * are empty or when m_6162_ is true, then calls renderArmWithItem for the right arm and then the
 * left. Each call places the pose at its arm through the ArmedModel cast, applies two fixed
 * rotations and an offset, and hands the stack to the shared ItemInHandRenderer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelflamoar;
import com.braviren.jerotesvillage.entity.Neutral.FlamoarEntity;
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

public class FlamoarItemInHandLayer<T extends FlamoarEntity, M extends Modelflamoar<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public FlamoarItemInHandLayer(RenderLayerParent<T, M> pRenderer, ItemInHandRenderer pItemInHandRenderer) {
        super(pRenderer);
        this.itemInHandRenderer = pItemInHandRenderer;
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // When m_5737_ returns RIGHT, m_21205_ goes to the right arm and m_21206_ to the left; for
        // any other value the two are swapped.
        boolean flag = ((LivingEntity)pLivingEntity).m_5737_() == HumanoidArm.RIGHT;
        ItemStack itemstack = flag ? ((LivingEntity)pLivingEntity).m_21206_() : ((LivingEntity)pLivingEntity).m_21205_();
        ItemStack itemstack1 = flag ? ((LivingEntity)pLivingEntity).m_21205_() : ((LivingEntity)pLivingEntity).m_21206_();
        if (itemstack.m_41619_() && itemstack1.m_41619_()) {
            return;
        }
        // An m_6162_ entity shows neither stack, even when both are present.
        if (pLivingEntity.m_6162_()) {
            return;
        }
        // The outer pair wraps both arm calls, and each call also pushes its own level, so one
        // arm's transforms never carry over to the other.
        pPoseStack.m_85836_();
        this.renderArmWithItem(pLivingEntity, itemstack1, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, pPoseStack, pBuffer, pPackedLight);
        this.renderArmWithItem(pLivingEntity, itemstack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, pPoseStack, pBuffer, pPackedLight);
        pPoseStack.m_85849_();
    }

    protected void renderArmWithItem(LivingEntity pLivingEntity, ItemStack pItemStack, ItemDisplayContext pDisplayContext, HumanoidArm pArm, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        if (pItemStack.m_41619_()) {
            return;
        }
        pPoseStack.m_85836_();
        ((ArmedModel)this.m_117386_()).m_6002_(pArm, pPoseStack);
        // Rotations compose in order, so swapping the -90 degree turn on f_252529_ and the 180
        // degree turn on f_252436_ would change where the item points.
        pPoseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0f));
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
        boolean flag = pArm == HumanoidArm.LEFT;
        // The X offset works out to 0 for both arms, so both arms get the same shift of 0.125 on Y
        // and -0.75 on Z.
        pPoseStack.m_252880_((float)(flag ? 0 : 0) / 16.0f, 0.125f, -0.75f);
        // flag is passed as the left-hand argument, so left-arm stacks use their left-hand
        // handling.
        this.itemInHandRenderer.m_269530_(pLivingEntity, pItemStack, pDisplayContext, flag, pPoseStack, pBuffer, pPackedLight);
        pPoseStack.m_85849_();
    }
}
