/*
 * Draws the meror golem using the Modelredstone_golem model rather than a meror-named one, with a
 * fixed texture and a 0.7F shadow radius.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelredstone_golem;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorGolemEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the meror golem with its model and one texture.
 */
public class MerorGolemRenderer extends MobRenderer<MerorGolemEntity, Modelredstone_golem<MerorGolemEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/meror_golem.png");

    public MerorGolemRenderer(EntityRendererProvider.Context context) {
        // One model instance is built here and reused for every golem this renderer draws.
        super(context, new Modelredstone_golem<>(context.m_174023_(Modelredstone_golem.LAYER_LOCATION)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(MerorGolemEntity entity) {
        // Returns the same texture whatever the golem's state.
        return LOCATION;
    }
}
