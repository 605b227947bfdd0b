/*
 * Draws the elastic light ball as a block-shaped model at half size, using a glow render type
 * keyed on its single fixed texture. It then passes control to the base entity renderer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.ElasticLightBallEntity;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class ElasticLightBallRenderer extends EntityRenderer<ElasticLightBallEntity> {

    private final Modelblock model ;
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/elastic_light_ball.png");
    public ElasticLightBallRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelblock(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    public void m_7392_(ElasticLightBallEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // The buffer comes from the glow render type built on m_5478_'s texture, so changing the
        // texture method also changes what this buffer samples.
        VertexConsumer vb = bufferIn.m_6299_(BravirenVillageRenderType.glow(m_5478_(entityIn)));

        poseStack.m_85836_();

        // The half-size scale sits between the surrounding push and pop, so it reaches only this
        // model draw and not the base renderer's work afterwards.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        // Default overlay and 1.0 colour factors leave the texture untinted. The last factor is
        // written 1/16.0F so it is float division giving 0.0625, not the integer 0 that 1/16 would
        // give.
        this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1/16.0F);

        poseStack.m_85849_();
        // super runs after the pop, so it sees the pose stack exactly as the caller passed it.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    public ResourceLocation m_5478_(ElasticLightBallEntity entity) {
        return LOCATION;
    }
}
