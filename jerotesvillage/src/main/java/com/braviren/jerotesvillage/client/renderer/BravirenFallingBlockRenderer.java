/*
 * Draws a BravirenFallingBlock by handing its block state to the block render dispatcher, after
 * offsetting the pose by the entity's movement mode. In OVERALL_MOVE mode only a horizontal
 * centring offset is applied. Any other mode also moves the block up or down by an amount that
 * m_14179_ takes from partialTicks, prevAnimY and animY.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.BravirenFallingBlock;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class BravirenFallingBlockRenderer extends EntityRenderer<BravirenFallingBlock> {

    /**
     * Instantiates a new render falling block.
     *
     * @param context the context
     */
    public BravirenFallingBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public void m_7392_(BravirenFallingBlock entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        BlockRenderDispatcher rendermanager = Minecraft.m_91087_().m_91289_();
        matrixStackIn.m_85836_();

        if (entityIn.getMode() == BravirenFallingBlock.FallingMoveType.OVERALL_MOVE) {
            // Shifts by half a unit on x and z, which centres a one-unit block model on the
            // entity's position.
            matrixStackIn.m_252880_(-0.5F, 0F, -0.5F);
        } else {
            // The three vertical steps add up to the m_14179_ result minus 1: if it returns 0.25,
            // the block ends 0.75 below the entity origin. The x and z shift matches the other
            // branch.
            matrixStackIn.m_252880_(0F,0.5F,0F);
            matrixStackIn.m_252880_(0F, Mth.m_14179_(partialTicks, entityIn.prevAnimY, entityIn.animY), 0F);
            matrixStackIn.m_252880_(0F, -1F, 0F);
            matrixStackIn.m_252880_(-0.5F, -0.5F,  -0.5F);
        }
        rendermanager.m_110912_(entityIn.getBlockState(), matrixStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_);
        matrixStackIn.m_85849_();
    }

    public ResourceLocation m_5478_(BravirenFallingBlock entity) {
        return TextureAtlas.f_118259_;
    }
}
