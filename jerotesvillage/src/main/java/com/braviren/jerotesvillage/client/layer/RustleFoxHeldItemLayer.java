/*
 * Renders the stack in the entity's MAINHAND slot at a fixed offset from the model origin, through
 * the shared ItemInHandRenderer with the GROUND display context. The pose stack calls m_85836_ and
 * m_85849_ bracket every transform, so the offsets stay local to this draw.
 */
package com.braviren.jerotesvillage.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the item a rustle fox carries in its mouth (its main hand), held crosswise in front of
 * its head; smaller for a baby.
 */
public class RustleFoxHeldItemLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public RustleFoxHeldItemLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack stack = entity.m_6844_(EquipmentSlot.MAINHAND);
        // This check returns before m_85836_, so a null or empty stack leaves the pose stack
        // unchanged.
        if (stack == null || stack.m_41619_()) return;
        poseStack.m_85836_();
        // When m_6162_ is true the scale is applied first, so later translations shrink too: the
        // 0.5 here moves 0.375 in outer units.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.75F, 0.75F, 0.75F);
            poseStack.m_252880_(0.0F, 0.5F, 0.209375F);
        }
        // This comes after any scale, so in that case 0.9 and -0.6 become 0.675 and -0.45 in outer
        // units.
        poseStack.m_252880_(0.0F, 0.9F, -0.6F);
        this.itemInHandRenderer.m_269530_(entity, stack, ItemDisplayContext.GROUND, false, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
