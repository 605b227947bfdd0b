package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Monster.FlowingDustEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the FlowingDustEntity: no model of its own is built, so it only names the texture.
 */
public class FlowingDustRenderer extends EntityRenderer<FlowingDustEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/flowing_dust.png");

    public FlowingDustRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(FlowingDustEntity entity) {
        return LOCATION;
    }
}
