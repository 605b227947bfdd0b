package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Other.MerorBombEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the thrown meror bomb as its item, like the other thrown balls.
 */
public class MerorBombRenderer extends ShootRenderer<MerorBombEntity> {

    /**
     * All drawing comes from ShootRenderer; this class only fixes the entity type.
     */
    public MerorBombRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
