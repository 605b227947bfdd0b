package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.world.entity.monster.Monster;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the flying fireball (and its fury): no model of its own is built, so it only names the texture.
 */
public class FlyingFireballRenderer extends EntityRenderer<Monster> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/flying_fireball.png");

    public FlyingFireballRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Monster entity) {
        return LOCATION;
    }
}
