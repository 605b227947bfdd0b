/*
 * Draws whatever stack m_21205_ returns on the Botanize entity in the model's right hand, and
 * draws nothing when that stack's m_41619_ check is true. m_6494_ does the check and brackets the
 * draw in the m_85836_/m_85849_ pair. renderArmWithItem then places the pose at the arm through
 * the parent model, turns it 180 degrees, lifts it 0.5 and passes the stack to the shared
 * ItemInHandRenderer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Neutral.BotanizeEntity;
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
     * Set once by the constructor and used for every item this layer draws.
     */
    private final ItemInHandRenderer itemInHandRenderer;

    public BotanizeItemInHandLayer(RenderLayerParent<T, M> pRenderer, ItemInHandRenderer pItemInHandRenderer) {
        super(pRenderer);
        this.itemInHandRenderer = pItemInHandRenderer;
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        ItemStack itemstack = pLivingEntity.m_21205_();
        if (itemstack.m_41619_()) {
            return;
        }
        pPoseStack.m_85836_();
            this.renderArmWithItem(pLivingEntity, itemstack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, pPoseStack, pBuffer, pPackedLight);
            pPoseStack.m_85849_();
    }

    protected void renderArmWithItem(BotanizeEntity bitterColdWind, ItemStack pItemStack, ItemDisplayContext pDisplayContext, HumanoidArm pArm, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        if (pItemStack.m_41619_()) {
            return;
        }
        pPoseStack.m_85836_();
        ((ArmedModel)this.m_117386_()).m_6002_(pArm, pPoseStack);
        pPoseStack.m_252781_(Axis.f_252403_.m_252977_(180.0f));
        pPoseStack.m_252880_(0.0f, 0.5f, 0.0f);
        // A factor of 1.0 keeps the item at its normal size; changing f scales it evenly on all
        // three axes.
        float f = 1.0f;
        pPoseStack.m_85841_(f, f, f);
        // The left-hand flag is false because this layer only ever draws the right arm.
        this.itemInHandRenderer.m_269530_(bitterColdWind, pItemStack, pDisplayContext, false, pPoseStack, pBuffer, pPackedLight);
        pPoseStack.m_85849_();
    }
}
