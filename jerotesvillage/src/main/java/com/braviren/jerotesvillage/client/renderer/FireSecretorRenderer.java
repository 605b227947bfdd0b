/*
 * Draws the fire secretor as an ordinary mob with the Modelfire_secretor model and one fixed
 * texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelfire_secretor;
import com.braviren.jerotesvillage.entity.Monster.Elite.FireSecretorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the FireSecretorEntity with the Modelfire_secretor model and its own texture.
 */
public class FireSecretorRenderer extends MobRenderer<FireSecretorEntity, Modelfire_secretor<FireSecretorEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/fire_secretor.png");

    public FireSecretorRenderer(EntityRendererProvider.Context context) {
        // The model is baked once here and reused for every fire secretor drawn; 0.5F is the
        // radius of the shadow under it.
        super(context, new Modelfire_secretor<>(context.m_174023_(Modelfire_secretor.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FireSecretorEntity entity) {
        // Same texture for every entity, whatever its state.
        return LOCATION;
    }
}
