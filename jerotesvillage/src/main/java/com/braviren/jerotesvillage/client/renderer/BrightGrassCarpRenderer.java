package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.BrightGrassCarpEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the BrightGrassCarpEntity: no model of its own is built, so it only names the texture.
 */
public class BrightGrassCarpRenderer extends EntityRenderer<BrightGrassCarpEntity> {
    /**
     * One shared texture for all carp; the path must match the asset file exactly.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bright_grass_carp.png");

    public BrightGrassCarpRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every carp gets this texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(BrightGrassCarpEntity entity) {
        return LOCATION;
    }
}
