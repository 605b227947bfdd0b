/*
 * Adds no geometry for the shock wave. After the standard entity render, it asks the entity to
 * emit its trail particles, passing the partial tick so they can be placed between ticks. Block
 * light can be forced to the maximum, and the default constructor chooses that.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Other.MerorShockWaveEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class MerorShockWaveRenderer<T extends MerorShockWaveEntity> extends EntityRenderer<T> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("braviren", "textures/item/magic_missile.png");
    /**
     * Set once in the constructor. When true, block light is always 15; otherwise the superclass
     * value is used.
     */
    private final boolean fullBright;


    public MerorShockWaveRenderer(EntityRendererProvider.Context context, float height, boolean fullBright) {
        super(context);
        this.fullBright = fullBright;
    }
    public MerorShockWaveRenderer(EntityRendererProvider.Context context) {
        this(context, 1.0f, true);
    }

    @Override
    protected int m_6086_(T entity, BlockPos blockPos) {
        return this.fullBright ? 15 : super.m_6086_(entity, blockPos);
    }
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
        // This runs once per rendered frame, so how often the trail is emitted follows the frame
        // rate, not the tick rate.
        entity.TrailParticle(partialTicks);
    }

    @Override
    public ResourceLocation m_5478_(MerorShockWaveEntity entity) {
        return TEXTURE_LOCATION;
    }
}
