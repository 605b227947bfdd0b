/*
 * Renders the wonderland rambler with its own model and a single fixed texture, with a shadow
 * radius of 0.7.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelrambler;
import com.braviren.jerotesvillage.entity.Animal.WonderlandRamblerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WonderlandRamblerRenderer extends MobRenderer<WonderlandRamblerEntity, Modelrambler<WonderlandRamblerEntity>> {
    private static final ResourceLocation RAMBLER_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wonderland_rambler.png");

    public WonderlandRamblerRenderer(EntityRendererProvider.Context context) {
        // The model parts are built from the model class's LAYER_LOCATION.
        super(context, new Modelrambler<>(context.m_174023_(Modelrambler.LAYER_LOCATION)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(WonderlandRamblerEntity rambler) {
        return RAMBLER_LOCATION;
    }
}
