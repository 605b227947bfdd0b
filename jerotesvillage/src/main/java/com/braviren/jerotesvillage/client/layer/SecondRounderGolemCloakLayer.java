package com.braviren.jerotesvillage.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * The cloak (poison or fire) a second rounder golem wears on its sword: a second body posed as the golem's own, drawn full bright with the cloak texture. An invisible mob shows none.
 */
public class SecondRounderGolemCloakLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * A model of its own rather than the parent's. The parent's shared state is copied onto it and
     * it is posed again every frame.
     */
    private final EntityModel<T> body;
    private final ResourceLocation texture;

    public SecondRounderGolemCloakLayer(RenderLayerParent<T, M> renderer, EntityModel<T> body, ResourceLocation texture) {
        super(renderer);
        this.body = body;
        this.texture = texture;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) return;
        // posed as the mob's own model
        this.m_117386_().m_102624_(this.body);
        this.body.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        this.body.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Emissive render type, so the cloak is lit by its texture and not by the world around it.
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110488_(this.texture));
        // drawn at full brightness: it glows in the dark
        this.body.m_7695_(poseStack, consumer, 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
