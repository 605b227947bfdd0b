/*
 * Draws the elastic light ball as a half-size Modelblock, using a glow render type from
 * BravirenRenderType at 0.8 alpha and full block light. It then lets the base renderer draw its
 * own extras, such as the name tag.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.ElasticLightBallEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class ElasticLightBallRenderer extends EntityRenderer<ElasticLightBallEntity> {
    /**
     * Baked once in the constructor and reused for every ball drawn by this renderer.
     */
    private final Modelblock model;

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/elastic_light_ball.png");
    public ElasticLightBallRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelblock<>(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    @Override
    protected int m_6086_(ElasticLightBallEntity entity, BlockPos pPos) {
        // A block light of 15 lights the ball the same in darkness as in daylight; the packed
        // light that reaches render is built from this value.
        return 15;
    }
    @Override
    public void m_7392_(ElasticLightBallEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource bufferIn, int packedLightIn) {
        VertexConsumer vb = bufferIn.m_6299_(BravirenRenderType.glow(m_5478_(entityIn)));
        // The push and pop bracket the 0.5 scale so that it does not carry into the super call,
        // which would otherwise draw the name tag at the shrunken pose.
        matrixStack.m_85836_();
        matrixStack.m_85841_(0.5F,0.5F,0.5F);
        // The RGB multipliers stay at 1, so the texture's own colours are kept, and 0.8 is the
        // alpha.
        this.model.m_7695_(matrixStack, vb, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.8F);
        matrixStack.m_85849_();

        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(ElasticLightBallEntity lightBall) {
        return LOCATION;
    }
}
