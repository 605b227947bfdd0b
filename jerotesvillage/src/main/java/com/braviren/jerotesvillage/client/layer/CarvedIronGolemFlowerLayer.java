/*
 * Places a block model from Blocks.f_50112_ on a CarvedIronGolemEntity whenever m_28875_ returns
 * anything but zero. The pose is attached to the parent IronGolemModel's m_102968_ part, so the
 * block follows that part. It is then offset, halved, rotated and drawn by the
 * BlockRenderDispatcher given at construction.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Neutral.CarvedIronGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.Blocks;

public class CarvedIronGolemFlowerLayer extends RenderLayer<CarvedIronGolemEntity, IronGolemModel<CarvedIronGolemEntity>> {
    private final BlockRenderDispatcher blockRenderer;

    public CarvedIronGolemFlowerLayer(RenderLayerParent<CarvedIronGolemEntity, IronGolemModel<CarvedIronGolemEntity>> pRenderer, BlockRenderDispatcher pBlockRenderDispatcher) {
        super(pRenderer);
        this.blockRenderer = pBlockRenderDispatcher;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int p_116935_, CarvedIronGolemEntity ironGolemEntity,
                        float p_117350_, float p_117351_, float p_117352_, float p_117353_, float p_117354_, float p_117355_) {
        // Any non-zero value, including a negative one, triggers the draw.
        if (ironGolemEntity.m_28875_() != 0) {
            poseStack.m_85836_();
            ModelPart modelpart = this.m_117386_().m_102968_();
            // Applies that model part's transform so the offsets that follow are relative to it.
            modelpart.m_104299_(poseStack);
            poseStack.m_252880_(-1.1875F, 1.0625F, -0.9375F);
            // The 0.5 shift, half scale, rotation and -0.5 shift make the scaling and rotation
            // happen about the block's centre rather than its corner.
            poseStack.m_252880_(0.5F, 0.5F, 0.5F);
            float f = 0.5F;
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
            // Draws the block's default state with the golem's packed light and
            // OverlayTexture.f_118083_.
            this.blockRenderer.m_110912_(Blocks.f_50112_.m_49966_(), poseStack, multiBufferSource, p_116935_, OverlayTexture.f_118083_);
            poseStack.m_85849_();
        }
    }
}
