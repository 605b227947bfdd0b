package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Neutral.Zsiein.RigiderEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the rigider its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class RigiderRenderer extends EntityRenderer<RigiderEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/rigider.png");

    public RigiderRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The shadow radius is set on the inherited field, because this base constructor takes
        // only the context.
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(RigiderEntity entity) {
        // The same texture is returned for every rigider.
        return LOCATION;
    }
}
