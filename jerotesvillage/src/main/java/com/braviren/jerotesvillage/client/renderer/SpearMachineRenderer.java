package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the spear machine: no model of its own is built, so it only names the texture.
 */
public class SpearMachineRenderer extends EntityRenderer<PathfinderMob> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/spear_machine.png");

    public SpearMachineRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Ignores the entity. Every spear machine gets this one texture.
     */
    @Override
    public ResourceLocation m_5478_(PathfinderMob entity) {
        return LOCATION;
    }
}
