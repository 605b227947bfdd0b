/*
 * Renders the sandstone beast with either a plain texture or a stone texture, chosen each frame
 * from the entity's state, with no layers or extra scaling.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelsandstone_beast;
import com.braviren.jerotesvillage.entity.Animal.SandstoneBeastEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SandstoneBeastRenderer extends MobRenderer<SandstoneBeastEntity, Modelsandstone_beast<SandstoneBeastEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/sandstone_beast.png");
    private static final ResourceLocation STONE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/sandstone_beast_stone.png");

    public SandstoneBeastRenderer(EntityRendererProvider.Context delegate) {
        super(delegate, new Modelsandstone_beast(delegate.m_174023_(Modelsandstone_beast.LAYER_LOCATION)), 1.2F);
    }

    @Override
    public ResourceLocation m_5478_(SandstoneBeastEntity entity) {
        // The stone texture needs both isStone() true and m_6162_() false. For example, a stone
        // entity with m_6162_() true still gets the plain texture.
        return entity.isStone() && !entity.m_6162_() ? STONE_LOCATION : LOCATION;
    }

}
