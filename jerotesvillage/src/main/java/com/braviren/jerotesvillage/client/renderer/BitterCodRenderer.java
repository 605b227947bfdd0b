package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.world.entity.animal.Cod;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the bitter cod: no model of its own is built, so it only names the texture.
 */
public class BitterCodRenderer extends EntityRenderer<Cod> {
    /**
     * Namespace and path are given in one string, split at the colon.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bitter_cod.png");

    public BitterCodRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Typed on the game's Cod, so this texture applies to any Cod entity this renderer is
     * registered for.
     */
    @Override
    public ResourceLocation m_5478_(Cod entity) {
        return LOCATION;
    }
}
