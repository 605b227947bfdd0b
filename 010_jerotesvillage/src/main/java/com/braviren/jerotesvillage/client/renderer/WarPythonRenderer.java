/*
 * Draws the war python with a single fixed texture, a 0.5F shadow and two methods that return
 * constants.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwar_python;
import com.braviren.jerotesvillage.entity.Animal.WarPythonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class WarPythonRenderer extends MobRenderer<WarPythonEntity, Modelwar_python<WarPythonEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/war_python.png");

    public WarPythonRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelwar_python<>(context.m_174023_(Modelwar_python.LAYER_LOCATION)), 0.5F);
    }

    protected float m_6441_(WarPythonEntity entity) {
        // Returns 0.0F for every entity.
        return 0.0F;
    }
    protected int m_6086_(WarPythonEntity entity, BlockPos blockPos) {
        // Returns 8 whatever blockPos is, so the value is the same wherever the python stands;
        // WarPythonPartRenderer returns the same 8 and uses the same texture file.
        return 8;
    }

    public ResourceLocation m_5478_(WarPythonEntity entity) {
        return LOCATION;
    }
}
