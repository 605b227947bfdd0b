/*
 * Draws the dracognathus as an ordinary mob with the Modeldracognathus model and one fixed
 * texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modeldracognathus;
import com.braviren.jerotesvillage.entity.Animal.DracognathusEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the DracognathusEntity with the Modeldracognathus model and its own texture.
 */
public class DracognathusRenderer extends MobRenderer<DracognathusEntity, Modeldracognathus<DracognathusEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/dracognathus.png");

    public DracognathusRenderer(EntityRendererProvider.Context context) {
        // Bakes the model from the layer key its class defines, which needs a registered
        // definition when this runs; the shadow radius is 1.0F, double the smaller mobs' 0.5F.
        super(context, new Modeldracognathus<>(context.m_174023_(Modeldracognathus.LAYER_LOCATION)), 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(DracognathusEntity entity) {
        return LOCATION;
    }
}
