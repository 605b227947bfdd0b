package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.BlueShimmerSquidEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the BlueShimmerSquidEntity: no model of its own is built, so it only names the texture.
 */
public class BlueShimmerSquidRenderer extends EntityRenderer<BlueShimmerSquidEntity> {
    /**
     * One shared constant for all instances; the PNG must exist under exactly this path in the
     * mod's assets.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/blue_shimmer_squid.png");

    public BlueShimmerSquidRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every squid gets the same texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(BlueShimmerSquidEntity entity) {
        return LOCATION;
    }
}
