/*
 * Draws the bright land beast with its model, a 1.0F shadow and one texture, plus a
 * BrightLandBeastOtherBodyLayer that gets a model of its own.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.BrightLandBeastOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelbright_land_beast;
import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the BrightLandBeastEntity with the Modelbright_land_beast model and its own texture.
 */
public class BrightLandBeastRenderer extends MobRenderer<BrightLandBeastEntity, Modelbright_land_beast<BrightLandBeastEntity>> {
    /**
     * Split at the colon into namespace "jerotesvillage" and path
     * "textures/entity/bright_land_beast.png".
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bright_land_beast.png");

    public BrightLandBeastRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbright_land_beast<>(context.m_174023_(Modelbright_land_beast.LAYER_LOCATION)), 1.0F);
        // A second Modelbright_land_beast is built from the same layer location for the layer,
        // instead of passing the renderer's model. The two are separate instances, so a change
        // made to one's parts does not show in the other.
        this.m_115326_(new BrightLandBeastOtherBodyLayer<>(this, new Modelbright_land_beast<>(context.m_174023_(Modelbright_land_beast.LAYER_LOCATION))));
    }

    /**
     * Returns the same texture for every beast.
     */
    @Override
    public ResourceLocation m_5478_(BrightLandBeastEntity entity) {
        return LOCATION;
    }
}
