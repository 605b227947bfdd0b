/*
 * Draws an earthquake falling block by passing its block state to the client's block renderer,
 * with no model of its own. Everything happens inside a pushed pose that is popped afterwards, so
 * the offsets never leak into later draws. In OVERALL_MOVE mode the block is only shifted half a
 * block on x and z to centre it. Any other mode also lifts it by animY, blended with prevAnimY for
 * the partial tick.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.EarthquakeFallingBlock;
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

/**
 * Draws the earthquake's block state through the block renderer, as BravirenFallingBlockRenderer
 * does: moved whole in OVERALL_MOVE mode, else lifted by the entity's animY.
 */
public class EarthquakeFallingBlockRenderer extends EntityRenderer<EarthquakeFallingBlock> {
    public EarthquakeFallingBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(EarthquakeFallingBlock entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        BlockRenderDispatcher dispatcher = Minecraft.m_91087_().m_91289_();
        poseStack.m_85836_();
        if (entity.getMode() == EarthquakeFallingBlock.FallingMoveType.OVERALL_MOVE) {
            poseStack.m_252880_(-0.5F, 0F, -0.5F);
        } else {
            poseStack.m_252880_(0F, 0.5F, 0F);
            // The four shifts sum to a y offset of the blended animY minus 1. With prevAnimY 0.2,
            // animY 0.6 and partialTicks 0.5, the lift is 0.4 and the final y is -0.6.
            poseStack.m_252880_(0F, Mth.m_14179_(partialTicks, entity.prevAnimY, entity.animY), 0F);
            poseStack.m_252880_(0F, -1F, 0F);
            poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
        }
        dispatcher.m_110912_(entity.getBlockState(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(EarthquakeFallingBlock entity) {
        return TextureAtlas.f_118259_;
    }
}
