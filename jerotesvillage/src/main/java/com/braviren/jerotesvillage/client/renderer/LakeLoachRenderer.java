package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.LakeLoachEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the lake loach its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class LakeLoachRenderer extends EntityRenderer<LakeLoachEntity> {
    /**
     * Nothing in this class draws a model, so this texture is only returned and never drawn by
     * this renderer.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/fish/lake_loach.png");

    public LakeLoachRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Set after super so it replaces the base value; 0.3F matches the other fish renderers in
        // this package.
        this.f_114477_ = 0.3F;
    }

    @Override
    public ResourceLocation m_5478_(LakeLoachEntity entity) {
        return LOCATION;
    }
}
