package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the purple sand rabbit: no model of its own is built, so it only names the texture.
 */
public class PurpleSandRabbitRenderer extends EntityRenderer<Animal> {
    /**
     * The renderer is typed to Animal, so any Animal registered with it reports this texture path.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/purple_sand_rabbit.png");

    /**
     * Unlike the creeper renderer, this one sets no value after super.
     */
    public PurpleSandRabbitRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Animal entity) {
        return LOCATION;
    }
}
