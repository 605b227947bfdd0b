package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws a mob's visible skin over its body with a model of its own: a skin entity picks
 * textures/entity/&lt;name&gt;_skin_&lt;type&gt;_&lt;colour&gt;.png from its skin type and colour, any other mob
 * textures/entity/&lt;name&gt;_skin.png.
 */
public class SkinEntityBodyLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;
    private final String name;

    /**
     * name becomes part of a ResourceLocation path, so it must be lower-case and use only
     * path-safe characters, or building the location throws.
     */
    public SkinEntityBodyLayer(RenderLayerParent<T, M> renderer, EntityModel<T> model, String name) {
        super(renderer);
        this.model = model;
        this.name = name;
    }

    /** The skin texture of this entity. */
    public ResourceLocation skinLocation(T entity) {
        // A new location is built on every call, once per frame for each drawn entity. With name
        // "ape", a SkinType() of 2 and a SkinColor() of 3, this gives
        // jerotesvillage:textures/entity/ape_skin_2_3.png.
        if (entity instanceof SkinEntity skinEntity) {
            return new ResourceLocation("jerotesvillage", "textures/entity/" + this.name + "_skin_" + skinEntity.SkinType() + "_" + skinEntity.SkinColor() + ".png");
        }
        return new ResourceLocation("jerotesvillage", "textures/entity/" + this.name + "_skin.png");
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) {
            return;
        }
        // The parent model's pose is copied first, so the skin lines up with the body beneath.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(this.skinLocation(entity)));
        // The overlay coordinates come from the entity, so the skin flashes red with the body when
        // it is hurt.
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
    }
}
