/*
 * Draws a thrown ice rock as a single block model at the entity's position, with no rotation, and
 * then lets the base entity renderer do its own drawing, such as the name tag.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.IceRockThrowEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class IceRockThrowRenderer extends EntityRenderer<IceRockThrowEntity> {
    /**
     * The model is baked once in the constructor and used again on every frame.
     */
    private final Modelblock<IceRockThrowEntity> model;
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/ice_rock_throw.png");

    public IceRockThrowRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelblock<>(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    public void m_7392_(IceRockThrowEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // The buffer is looked up through the texture for this entity, so changing the texture
        // location also changes what this draws with.
        VertexConsumer vertexconsumer = bufferIn.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
        poseStack.m_85836_();
        // This draws at the entity origin with full light from the caller, no overlay tint, and
        // white at full alpha, so the texture colors show unchanged.
        this.model.m_7695_(poseStack, vertexconsumer, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        // Super is called after the pose is popped, so it sees the pose stack as the caller passed
        // it in.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    public ResourceLocation m_5478_(IceRockThrowEntity entity) {
        return LOCATION;
    }
}
