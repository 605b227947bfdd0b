/*
 * Client-side renderer for the unicycle mob. MobRenderer handles the model, animation and shadow,
 * and this class only chooses the model and a single texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelunicycle;
import com.braviren.jerotesvillage.entity.Neutral.UnicycleEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the unicycle with its model and one texture.
 */
public class UnicycleRenderer extends MobRenderer<UnicycleEntity, Modelunicycle<UnicycleEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/unicycle.png");

    public UnicycleRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius. The model is baked from the layer registered under
        // Modelunicycle.LAYER_LOCATION, which must already be registered when this constructor
        // runs for the lookup to find it.
        super(context, new Modelunicycle<>(context.m_174023_(Modelunicycle.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(UnicycleEntity entity) {
        return LOCATION;
    }
}
