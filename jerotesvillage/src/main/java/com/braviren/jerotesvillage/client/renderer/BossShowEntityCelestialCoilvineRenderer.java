/*
 * Draws the BossShowEntity as the celestial coilvine, using the Modelcelestial_coilvine_show
 * model. Other renderers in this package draw the same entity class with other models and
 * textures.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelcelestial_coilvine_show;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the BossShowEntity with the Modelcelestial_coilvine_show model and its own texture.
 */
public class BossShowEntityCelestialCoilvineRenderer extends LivingEntityRenderer<BossShowEntity, Modelcelestial_coilvine_show<BossShowEntity>> {
    /**
     * Split at the colon into namespace "jerotesvillage" and a path under textures/entity.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/boss_show_entity_celestial_coilvine.png");

    public BossShowEntityCelestialCoilvineRenderer(EntityRendererProvider.Context context) {
        // This extends LivingEntityRenderer, not MobRenderer as the mod's animal renderers do;
        // 0.5F is the shadow radius.
        super(context, new Modelcelestial_coilvine_show<>(context.m_174023_(Modelcelestial_coilvine_show.LAYER_LOCATION)), 0.5F);
    }

    /**
     * The texture never depends on the entity, so every BossShowEntity this renderer draws looks
     * the same.
     */
    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
