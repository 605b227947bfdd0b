/*
 * Draws the serpenperth meteor projectile as a single block-shaped model with a fixed texture. The
 * model is baked once in the constructor. Each frame it is drawn through a cutout render type, and
 * then the base renderer runs.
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
     * Raw type; it is built once and reused for every meteor drawn by this renderer.
     */
    private final Modelblock model;

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpenperth_meteor.png");

    public SerpenperthMeteorRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelblock<>(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(SerpenperthMeteorEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // The buffer is looked up through the texture getter, so changing the texture there also
        // changes what is drawn.
        VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110452_(m_5478_(entityIn)));
        // The push and pop pair restores the pose stack, so any transform added between them
        // cannot reach the base render call.
        poseStack.m_85836_();
        // White tint at full alpha (a cutout type discards alpha below 0.1), and no hit overlay.
        model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1f, 1f, 1f, 1.0F);
        poseStack.m_85849_();
        // The base renderer runs after the model, with the original pose.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(SerpenperthMeteorEntity entity) {
        return LOCATION;
    }
}
