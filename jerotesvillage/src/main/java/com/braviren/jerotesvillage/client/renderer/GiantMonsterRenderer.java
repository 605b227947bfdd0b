package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.world.entity.monster.Monster;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the giant monster: no model of its own is built, so it only names the texture.
 */
public class GiantMonsterRenderer extends EntityRenderer<Monster> {
    /**
     * Nothing in this class draws a model, so this texture is only returned and never drawn by
     * this renderer.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/giant_monster.png");

    public GiantMonsterRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Monster entity) {
        return LOCATION;
    }
}
