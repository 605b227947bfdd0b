/*
 * Draws the frost yeti as an ordinary mob with the Modelfrost_yeti model and one fixed texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelfrost_yeti;
import com.braviren.jerotesvillage.entity.Monster.Elite.FrostYetiEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the FrostYetiEntity with the Modelfrost_yeti model and its own texture.
 */
public class FrostYetiRenderer extends MobRenderer<FrostYetiEntity, Modelfrost_yeti<FrostYetiEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/frost_yeti.png");

    public FrostYetiRenderer(EntityRendererProvider.Context context) {
        // Baked from the layer key its model class defines; the 1.0F shadow radius is double the
        // 0.5F used for the smaller mobs in this package.
        super(context, new Modelfrost_yeti<>(context.m_174023_(Modelfrost_yeti.LAYER_LOCATION)), 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(FrostYetiEntity entity) {
        return LOCATION;
    }
}
