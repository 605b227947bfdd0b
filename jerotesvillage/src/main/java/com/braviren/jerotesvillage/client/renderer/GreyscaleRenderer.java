package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.GreyscaleEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the greyscale its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class GreyscaleRenderer extends EntityRenderer<GreyscaleEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/fish/greyscale.png");

    public GreyscaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Set after super so it replaces the base value; 0.3F matches the other fish renderers in
        // this package.
        this.f_114477_ = 0.3F;
    }

    @Override
    public ResourceLocation m_5478_(GreyscaleEntity entity) {
        return LOCATION;
    }
}
