package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.EarthquakeFallingBlock;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the EarthquakeFallingBlock: no model of its own is built, so it only names the texture.
 */
public class EarthquakeFallingBlockRenderer extends EntityRenderer<EarthquakeFallingBlock> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/earthquake_falling_block.png");

    public EarthquakeFallingBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(EarthquakeFallingBlock entity) {
        return LOCATION;
    }
}
