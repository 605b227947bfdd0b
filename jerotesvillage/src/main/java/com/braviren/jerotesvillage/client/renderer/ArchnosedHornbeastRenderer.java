/*
 * Renders the archnosed hornbeast with Modelbright_land_beast, the same model class the bright
 * land beast boss display uses, but with its own texture and with no scaling or layers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelbright_land_beast;
import com.braviren.jerotesvillage.entity.Animal.ArchnosedHornbeastEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ArchnosedHornbeastRenderer extends MobRenderer<ArchnosedHornbeastEntity, Modelbright_land_beast<ArchnosedHornbeastEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/archnosed_hornbeast.png");

    public ArchnosedHornbeastRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 4.0f, so the shadow reaches 4 blocks out from the entity's centre.
        super(context, new Modelbright_land_beast(context.m_174023_(Modelbright_land_beast.LAYER_LOCATION)), 4.0f);
    }

    @Override
    public ResourceLocation m_5478_(ArchnosedHornbeastEntity pEntity) {
        return LOCATION;
    }
}
