package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Monster.TanglerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the tangler its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class TanglerRenderer extends EntityRenderer<TanglerEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/tangler.png");

    public TanglerRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(TanglerEntity entity) {
        return LOCATION;
    }
}
