/*
 * Draws the meteor as the shared block model with the meteor texture. It applies no tint and no
 * transform beyond the entity's own pose, then lets the superclass do its standard work. The model
 * is lit by the world light passed in, unlike the renderers that force full brightness.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.OldSerpenperthMeteorEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class OldSerpenperthMeteorRenderer extends EntityRenderer<OldSerpenperthMeteorEntity> {
    private final Modelblock model;
    private static final ResourceLocation LOCATION =
            new ResourceLocation("jerotesvillage", "textures/entity/projectiles/old_serpenperth_meteor.png");

    public OldSerpenperthMeteorRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelblock<>(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(OldSerpenperthMeteorEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // The buffer is fetched before the push. The push and pop only guard the model call, which
        // adds no transforms of its own.
        VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
        poseStack.m_85836_();

        // A tint of 1, 1, 1, 1 keeps the texture's colors and full alpha. The light comes straight
        // from packedLightIn.
        model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);

        poseStack.m_85849_();

        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(OldSerpenperthMeteorEntity entity) {
        return LOCATION;
    }
}
