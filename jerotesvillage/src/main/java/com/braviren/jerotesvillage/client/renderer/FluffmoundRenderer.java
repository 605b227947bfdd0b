/*
 * Draws the fluffmound as an ordinary mob with the Modelfluffmound model and one fixed texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelfluffmound;
import com.braviren.jerotesvillage.entity.Animal.FluffmoundEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the FluffmoundEntity with the Modelfluffmound model and its own texture.
 */
public class FluffmoundRenderer extends MobRenderer<FluffmoundEntity, Modelfluffmound<FluffmoundEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/fluffmound.png");

    public FluffmoundRenderer(EntityRendererProvider.Context context) {
        // One model instance is baked here and shared by every fluffmound this renderer draws; the
        // shadow radius is 0.5F.
        super(context, new Modelfluffmound<>(context.m_174023_(Modelfluffmound.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FluffmoundEntity entity) {
        // The texture is fixed; nothing here reads the entity.
        return LOCATION;
    }
}
