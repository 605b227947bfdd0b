/*
 * Draws a mob with the Modelbulge model and a 0.5-block shadow. Any mob drawn here whose class
 * implements Enemy gets the fury texture, and every other mob gets the plain one.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelbulge;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;

public class BulgeRenderer extends MobRenderer<Mob, Modelbulge<Mob>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/bulge.png");
    private static final ResourceLocation FURY_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/fury_bulge.png");
    public BulgeRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbulge<>(context.m_174023_(Modelbulge.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Mob bulgeEntity) {
        // The test is on the entity's type, not on its state, so a given mob keeps the same
        // texture for as long as it exists.
        return bulgeEntity instanceof Enemy ?FURY_LOCATION:LOCATION;
    }
}
