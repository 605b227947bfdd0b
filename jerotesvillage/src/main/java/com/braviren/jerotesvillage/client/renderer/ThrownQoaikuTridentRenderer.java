/*
 * Renderer for one thrown weapon entity type. ArrowRenderer builds, places and turns the
 * projectile, and this subclass answers only the texture question, always with the same image.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownQoaikuTridentEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownQoaikuTridentEntity as an arrow-shaped projectile with its own texture.
 */
public class ThrownQoaikuTridentRenderer extends ArrowRenderer<ThrownQoaikuTridentEntity> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/thrown_qoaiku_trident.png");

    public ThrownQoaikuTridentRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownQoaikuTridentEntity entity) {
        // The entity argument is ignored, so every instance looks identical and nothing on the
        // entity picks a variant.
        return TEXTURE;
    }
}
