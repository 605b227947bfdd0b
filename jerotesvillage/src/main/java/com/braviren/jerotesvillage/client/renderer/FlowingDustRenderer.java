/*
 * Draws the flowing dust as an ordinary mob with the Modelflowing_dust model and one fixed
 * texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelflowing_dust;
import com.braviren.jerotesvillage.entity.Monster.FlowingDustEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the flowing dust with its model and one texture.
 */
public class FlowingDustRenderer extends MobRenderer<FlowingDustEntity, Modelflowing_dust<FlowingDustEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/flowing_dust.png");

    public FlowingDustRenderer(EntityRendererProvider.Context context) {
        // Baked from the layer key the model class defines, which must already have a registered
        // definition; 0.5F is the shadow radius.
        super(context, new Modelflowing_dust<>(context.m_174023_(Modelflowing_dust.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FlowingDustEntity entity) {
        // Returned unchanged for every entity.
        return LOCATION;
    }
}
