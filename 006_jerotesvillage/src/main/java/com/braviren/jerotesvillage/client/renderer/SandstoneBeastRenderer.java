/*
 * Draws the sandstone beast with its own model and picks between two textures from the entity's
 * state on every call. The stone texture applies only to entities that report isStone() and not
 * m_6162_().
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelsandstone_beast;
import com.braviren.jerotesvillage.entity.Animal.SandstoneBeastEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SandstoneBeastRenderer extends MobRenderer<SandstoneBeastEntity, Modelsandstone_beast<SandstoneBeastEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/sandstone_beast.png");
    private static final ResourceLocation STONE_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/sandstone_beast_stone.png");


    public SandstoneBeastRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsandstone_beast<>(context.m_174023_(Modelsandstone_beast.LAYER_LOCATION)), 1.2f);
    }

    @Override
    public ResourceLocation m_5478_(SandstoneBeastEntity entity) {
        // Both conditions must hold. A stone entity with m_6162_() true gets the plain texture,
        // and so does any entity whose isStone() is false.
        return entity.isStone() && !entity.m_6162_()? STONE_LOCATION : LOCATION;
    }
}
