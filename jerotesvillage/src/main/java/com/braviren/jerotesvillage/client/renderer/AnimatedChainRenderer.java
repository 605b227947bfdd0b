package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.AnimatedChainEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the AnimatedChainEntity: no model of its own is built, so it only names the texture.
 */
public class AnimatedChainRenderer extends EntityRenderer<AnimatedChainEntity> {
    /**
     * Namespace and path are given in one string, split at the colon.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/animated_chain.png");

    public AnimatedChainRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every chain entity gets this one texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(AnimatedChainEntity entity) {
        return LOCATION;
    }
}
