/*
 * Renders the python with its own model and the same texture path as the body segments, with no
 * death flip and a fixed light level.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwar_python;
import com.braviren.jerotesvillage.entity.Animal.WarPythonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class WarPythonRenderer extends MobRenderer<WarPythonEntity, Modelwar_python<WarPythonEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/war_python.png");
    public WarPythonRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelwar_python<>(context.m_174023_(Modelwar_python.LAYER_LOCATION)), 0.5F);
    }

    @Override
    protected float m_6441_(WarPythonEntity python) {
        // Zero keeps the body from rolling sideways when it dies.
        return 0.0F;
    }

    @Override
    protected int m_6086_(WarPythonEntity entity, BlockPos pos) {
        // Fixed block light 8, the same value the segment renderer returns, so the whole python is
        // lit alike.
        return 8;
    }

    @Override
    public ResourceLocation m_5478_(WarPythonEntity python) {
        return LOCATION;
    }
}
