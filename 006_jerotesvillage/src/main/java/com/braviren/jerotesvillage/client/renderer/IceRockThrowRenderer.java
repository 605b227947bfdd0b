/*
 * Draws the ice rock throw projectile as a single Modelblock mesh with its own texture, with no
 * movement or rotation applied here. The constructor bakes the model from
 * Modelblock.LAYER_LOCATION once, and m_7392_ reuses that one model on every frame, getting the
 * texture through m_5478_.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.jerotesvillage.entity.Shoot.Magic.IceRockThrowEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class IceRockThrowRenderer extends EntityRenderer<IceRockThrowEntity> {

    private final Modelblock model;
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/ice_rock_throw.png");


    public IceRockThrowRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelblock(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    public void m_7392_(IceRockThrowEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // The render type is built from the result of m_5478_, so changing LOCATION changes the
        // texture with no other edit in this method.
        VertexConsumer vertexconsumer = bufferIn.m_6299_(RenderType.m_110452_(m_5478_(entityIn)));
        // m_85836_ and m_85849_ bracket the model draw, so any pose change added between them
        // stays local to this draw; none is added now.
        poseStack.m_85836_();
        // The colour arguments are white, and the last argument is 1.0. The overlay is the
        // default one, with no hurt tint.
        this.model.m_7695_(poseStack, vertexconsumer, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        // The superclass call comes after m_85849_, so it gets the pose stack back in the state
        // the caller passed in.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(IceRockThrowEntity entity) {
        return LOCATION;
    }
}
