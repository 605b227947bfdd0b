package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.BitterColdIceSpikeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the thrown ice spike as its item, like the mod's other thrown magic (ShootRenderer).
 */
public class BitterColdIceSpikeRenderer extends ShootRenderer<BitterColdIceSpikeEntity> {
    /**
     * Adds nothing to ShootRenderer, so all behaviour is inherited from it.
     */
    public BitterColdIceSpikeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
