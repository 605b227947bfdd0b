/*
 * Draws the banner projection boss in two passes: the base model with LOCATION, then a
 * GlowOtherBodyLayer that draws a second model instance with BANNER_LOCATION. The third argument
 * to MobRenderer's constructor is 0, where the sibling renderers pass values from 0.35 to 3.0.
 * m_6441_ returns 0.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.GlowOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelominous_banner_projection;
import com.braviren.jerotesvillage.entity.Boss.OminousBannerProjectionEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class OminousBannerProjectionRenderer extends MobRenderer<OminousBannerProjectionEntity, Modelominous_banner_projection<OminousBannerProjectionEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/ominous_banner_projection.png");
    private static final ResourceLocation BANNER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/ominous_banner_projection_banner.png");

    public OminousBannerProjectionRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelominous_banner_projection<>(context.m_174023_(Modelominous_banner_projection.LAYER_LOCATION)), 0.0f);
        // The layer bakes its own model from the same layer location, and it carries
        // BANNER_LOCATION itself. m_5478_ only ever supplies LOCATION, which is used for the main
        // model.
        this.m_115326_(new GlowOtherBodyLayer<>(this, new Modelominous_banner_projection<>(context.m_174023_(Modelominous_banner_projection.LAYER_LOCATION)), BANNER_LOCATION));
    }

    @Override
    protected float m_6441_(OminousBannerProjectionEntity entity) {
        return 0;
    }

    @Override
    public ResourceLocation m_5478_(OminousBannerProjectionEntity entity) {
        return LOCATION;
    }
}
