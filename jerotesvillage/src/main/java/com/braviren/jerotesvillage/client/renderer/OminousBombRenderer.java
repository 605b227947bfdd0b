package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Other.OminousBombEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the thrown ominous bomb as its item, like the other thrown balls.
 */
public class OminousBombRenderer extends ShootRenderer<OminousBombEntity> {

    /**
     * All drawing comes from ShootRenderer; this class only fixes the entity type.
     */
    public OminousBombRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
