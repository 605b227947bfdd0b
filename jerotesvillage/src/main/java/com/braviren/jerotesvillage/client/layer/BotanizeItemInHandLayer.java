/*
 * Draws the item a BotanizeEntity holds in its m_21205_ stack, always in the right hand with the
 * third-person right-hand display context. The render method returns early when the entity has the
 * CLOAKING effect and m_6144_ is also true. Otherwise it passes a non-empty stack to
 * renderArmWithItem, which moves the pose onto the parent model's arm and hands the draw to the
 * shared ItemInHandRenderer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.entity.MagicSummoned.Botanize.BotanizeEntity;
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

public class BotanizeItemInHandLayer<T extends BotanizeEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Supplied by the caller and used for every item draw; the layer never creates its own.
     */
    private final ItemInHandRenderer itemInHandRenderer;

    public BotanizeItemInHandLayer(RenderLayerParent<T, M> pRenderer, ItemInHandRenderer pItemInHandRenderer) {
        super(pRenderer);
        this.itemInHandRenderer = pItemInHandRenderer;
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Both conditions must hold, so cloaking alone still lets the item render.
        if (pLivingEntity.m_21023_(BravirenMobEffects.CLOAKING.get()) && pLivingEntity.m_6144_()){
            return;
        }
        ItemStack itemstack = pLivingEntity.m_21205_();
        if (!itemstack.m_41619_()) {
            // The outer push and pop bracket the whole arm draw, so none of its transforms carry
            // into later layers.
            pPoseStack.m_85836_();
            this.renderArmWithItem(pLivingEntity, itemstack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, pPoseStack, pBuffer, pPackedLight);
            pPoseStack.m_85849_();
        }
    }
    
    /**
     * Expects the parent model to be an ArmedModel; the cast below throws ClassCastException if it
     * is not.
     */
    protected void renderArmWithItem(BotanizeEntity pLivingEntity, ItemStack pItemStack, ItemDisplayContext pTransformType, HumanoidArm pArm, PoseStack pPoseStack, MultiBufferSource pBuffer, int pCombinedLight) {
        // Repeats the emptiness check so the method does nothing for an empty stack whoever calls
        // it.
        if (!pItemStack.m_41619_()) {
            pPoseStack.m_85836_();
            ((ArmedModel)this.m_117386_()).m_6002_(pArm, pPoseStack);
            // Turns the item 180 degrees about Axis.f_252403_, then shifts it 0.5 along Y in the
            // rotated frame. The 1.0F scale leaves its size unchanged.
            pPoseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
            pPoseStack.m_252880_(0.0F, 0.5F, 0.0F);
            pPoseStack.m_85841_(1.0F, 1.0F, 1.0F);
            this.itemInHandRenderer.m_269530_(pLivingEntity, pItemStack, pTransformType, false, pPoseStack, pBuffer, pCombinedLight);
            pPoseStack.m_85849_();
        }
    }

}
