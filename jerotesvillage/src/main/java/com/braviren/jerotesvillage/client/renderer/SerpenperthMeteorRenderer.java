/*
 * Draws SerpenperthMeteorEntity as a Modelblock model textured with serpenperth_meteor.png, then
 * lets the base entity renderer run. The texture returned by m_5478_ picks the RenderType used to
 * fetch the vertex buffer, so the buffer and the texture always match.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.SerpenperthMeteorEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SerpenperthMeteorRenderer extends EntityRenderer<SerpenperthMeteorEntity> {

    /**
     * The model is built once per renderer from Modelblock.LAYER_LOCATION and reused for every
     * meteor.
     */
    private final Modelblock model;
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpenperth_meteor.png");

    public SerpenperthMeteorRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelblock<>(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(SerpenperthMeteorEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // The buffer comes from RenderType.m_110452_ applied to this renderer's own texture, so
        // the model is drawn with serpenperth_meteor.png.
        VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
        // This push and the pop below keep the pose stack balanced, so super receives the same
        // pose this method was given.
        poseStack.m_85836_();
        // The colour arguments pass 1.0 for red, green, blue and alpha.
        this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        // super runs after the pop, with the original pose and the same buffer source.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(SerpenperthMeteorEntity entity) {
        return LOCATION;
    }

}
