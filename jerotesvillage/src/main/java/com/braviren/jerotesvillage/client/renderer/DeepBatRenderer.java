package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the deep bat: no model of its own is built, so it only names the texture.
 */
public class DeepBatRenderer extends EntityRenderer<Bat> {
    /**
     * The renderer is typed on the vanilla Bat, so it accepts any Bat instance and gives it this
     * texture.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/deep_bat.png");

    public DeepBatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every bat routed here gets the same texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(Bat entity) {
        return LOCATION;
    }
}
