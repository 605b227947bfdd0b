/*
 * Renders the scavenger with a single fixed texture, a shadow radius of 1.0 and the inherited
 * model scale, with no layers added.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelscavenger;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ScavengerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ScavengerRenderer extends MobRenderer<ScavengerEntity, Modelscavenger<ScavengerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/scavenger.png");

    public ScavengerRenderer(EntityRendererProvider.Context delegate) {
        super(delegate, new Modelscavenger(delegate.m_174023_(Modelscavenger.LAYER_LOCATION)), 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(ScavengerEntity entity) {
        // Same texture regardless of the entity's state.
        return LOCATION;
    }

}
