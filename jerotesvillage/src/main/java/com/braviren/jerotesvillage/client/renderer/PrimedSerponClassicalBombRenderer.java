/*
 * Draws a lit bomb as its block, read from the entity, using the block dispatcher's white-flash
 * block drawing. As the fuse nears zero the cube swells by up to 30 percent, and it blinks white
 * in five-tick steps.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.PrimedSerponClassicalBombEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TntMinecartRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class PrimedSerponClassicalBombRenderer extends EntityRenderer<PrimedSerponClassicalBombEntity> {
    private final BlockRenderDispatcher blockRenderer;

    public PrimedSerponClassicalBombRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Shadow radius of half a block, matching the cube's width.
        this.f_114477_ = 0.5F;
        this.blockRenderer = context.m_234597_();
    }

    @Override
    public void m_7392_(PrimedSerponClassicalBombEntity primedSerponClassicalBomb, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.5F, 0.0F);
        int i = primedSerponClassicalBomb.m_32100_();
        // Swelling starts once fewer than 10 fuse ticks remain. At fuse 5 and partialTicks 0.5:
        // 5.5 gives f = 0.45, squared twice about 0.041, so scale is about 1.012. At fuse 0 and
        // partialTicks 1, f is 1 and scale is 1.3.
        if (i - partialTicks + 1.0F < 10.0F) {
            float f = 1.0F - (i - partialTicks + 1.0F) / 10.0F;
            f = Mth.m_14036_(f, 0.0F, 1.0F);
            f *= f;
            f *= f;
            float f1 = 1.0F + f * 0.3F;
            poseStack.m_85841_(f1, f1, f1);
        }

        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
        // With the two turns, this puts the unit cube's corner so the block is centred on the
        // entity horizontally.
        poseStack.m_252880_(-0.5F, -0.5F, 0.5F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
        // Integer division flashes white for fuse 0 to 4 and 10 to 14, but not for 5 to 9.
        TntMinecartRenderer.m_234661_(this.blockRenderer, primedSerponClassicalBomb.getBlockState(), poseStack, bufferSource, packedLight, i / 5 % 2 == 0);
        poseStack.m_85849_();
        super.m_7392_(primedSerponClassicalBomb, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(PrimedSerponClassicalBombEntity primedSerponClassicalBomb) {
        // The block model samples the block atlas, so the atlas is reported as the texture.
        return TextureAtlas.f_118259_;
    }
}
