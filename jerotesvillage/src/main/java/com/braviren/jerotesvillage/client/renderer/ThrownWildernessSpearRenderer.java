/*
 * Client-side renderer for a thrown spear. ArrowRenderer draws and orients it, and this subclass
 * provides just the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownWildernessSpearEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownWildernessSpearEntity as an arrow-shaped projectile with its own texture.
 */
public class ThrownWildernessSpearRenderer extends ArrowRenderer<ThrownWildernessSpearEntity> {
    /**
     * Public so other code can reach the same path; it lives in the jerotesvillage namespace.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/thrown_wilderness_spear.png");

    public ThrownWildernessSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownWildernessSpearEntity entity) {
        // Returned unchanged for every instance of the entity.
        return TEXTURE;
    }
}
