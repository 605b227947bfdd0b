/*
 * Renders the submariner with the game's humanoid model and a fixed texture; being typed on the
 * general Monster class, it draws any Monster it is given the same way.
 */
package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Monster;

/**
 * Draws the submariner with the game's humanoid model and its own texture.
 */
public class SubmarinerRenderer extends HumanoidMobRenderer<Monster, HumanoidModel<Monster>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/submariner.png");

    public SubmarinerRenderer(EntityRendererProvider.Context context) {
        // The model comes from the vanilla ModelLayers constant f_171162_, the same layer the
        // necromancy warlock renderer uses; shadow radius 0.5F.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Monster entity) {
        return LOCATION;
    }
}
