/*
 * Draws the bomb fragment projectile through ArrowRenderer, supplying only the texture. m_5478_
 * returns ARROW_LOCATION for every fragment.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.OminousBombFragmentEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class OminousBombFragmentRenderer extends ArrowRenderer<OminousBombFragmentEntity> {
    /**
     * Declared public, unlike the other texture constants here, so other classes can read it.
     */
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/ominous_bomb_fragment.png");

    public OminousBombFragmentRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(OminousBombFragmentEntity arrow) {
        return ARROW_LOCATION;
    }
}
