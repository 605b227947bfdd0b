/*
 * Renders the DuneshocklerEntity with its own model, a 3.25 shadow radius and one fixed texture
 * for every instance. Like the part renderer, it returns a constant 15 from m_6086_, and it also
 * returns 0 from m_6441_ for every entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelduneshockler;
import com.braviren.jerotesvillage.entity.Monster.Elite.DuneshocklerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class DuneshocklerRenderer   extends MobRenderer<DuneshocklerEntity, Modelduneshockler<DuneshocklerEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/duneshockler.png");

    public DuneshocklerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelduneshockler<>(context.m_174023_(Modelduneshockler.LAYER_LOCATION)), 3.25F);
    }

    @Override
    protected float m_6441_(DuneshocklerEntity entity) {
        // Returns a constant 0 for every entity, whatever its state.
        return 0;
    }

    @Override
    protected int m_6086_(DuneshocklerEntity entity, BlockPos blockPos) {
        // Returns 15 regardless of entity or block position.
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(DuneshocklerEntity entity) {
        return LOCATION;
    }
}
