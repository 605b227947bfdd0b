/*
 * Draws the zombie keeper with the illager model through HumanoidMobRenderer, with a 0.5 shadow
 * and a single texture. The model's hat part is switched on at construction.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.ZombieKeeperEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the zombie keeper with the illager model and one texture.
 */
public class ZombieKeeperRenderer extends HumanoidMobRenderer<ZombieKeeperEntity, Modelillager<ZombieKeeperEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/zombie_keeper.png");

    public ZombieKeeperRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelillager<>(context.m_174023_(Modelillager.LAYER_LOCATION)), 0.5F);
        // The hat part is made visible once on this renderer's single model instance, so the
        // setting carries over to every zombie keeper drawn with it.
        this.f_115290_.getHat().f_104207_ = true;
    }

    @Override
    public ResourceLocation m_5478_(ZombieKeeperEntity entity) {
        return LOCATION;
    }
}
