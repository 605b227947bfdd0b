/*
 * Renders the primordier with its own model, a fixed texture and a 0.5F shadow, leaving all
 * drawing to the base mob renderer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelprimordier;
import com.braviren.jerotesvillage.entity.Monster.Elite.PrimordierEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the primordier with its model and one texture.
 */
public class PrimordierRenderer extends MobRenderer<PrimordierEntity, Modelprimordier<PrimordierEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/primordier.png");

    public PrimordierRenderer(EntityRendererProvider.Context context) {
        // The model is built once per renderer from Modelprimordier.LAYER_LOCATION and shared
        // across all primordiers it draws.
        super(context, new Modelprimordier<>(context.m_174023_(Modelprimordier.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(PrimordierEntity entity) {
        // No per-entity texture choice is made.
        return LOCATION;
    }
}
