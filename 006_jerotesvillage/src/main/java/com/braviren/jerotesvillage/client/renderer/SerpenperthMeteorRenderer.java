package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.jerotesvillage.entity.Shoot.Magic.SerpenperthMeteorEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the meteor as a single block-shaped model with one texture.
 */
public class SerpenperthMeteorRenderer extends EntityRenderer<SerpenperthMeteorEntity> {

    private final Modelblock model;
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpenperth_meteor.png");

    public SerpenperthMeteorRenderer(EntityRendererProvider.Context context){
        super(context);
        this.model = new Modelblock(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    public void m_7392_(SerpenperthMeteorEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // A cutout render type discards fragments below alpha 0.1, so the model is drawn at full alpha.
        VertexConsumer vertexconsumer = bufferIn.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
        poseStack.m_85836_();
        // The final argument 1.0 is passed as the alpha; the model is drawn at the entity
        // origin with no extra transform.
        this.model.m_7695_(poseStack, vertexconsumer, packedLightIn, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        poseStack.m_85849_();
        // super is called afterwards so the base renderer can still add its name tag.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    public ResourceLocation m_5478_(SerpenperthMeteorEntity entity) {
        return LOCATION;
    }
}
