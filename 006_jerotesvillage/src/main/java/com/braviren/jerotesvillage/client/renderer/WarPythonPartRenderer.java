/*
 * Renders a python body segment as a living entity, using the body model, a fixed light level and
 * narrower name-tag rules.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwar_python_body;
import com.braviren.jerotesvillage.entity.Part.WarPythonPartEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class WarPythonPartRenderer extends LivingEntityRenderer<WarPythonPartEntity, Modelwar_python_body<WarPythonPartEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/war_python.png");
    public WarPythonPartRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelwar_python_body<>(context.m_174023_(Modelwar_python_body.LAYER_LOCATION)), 0.5F);
    }

    @Override
    protected boolean m_6512_(WarPythonPartEntity otherEntity) {
        // && binds tighter than ||. The tag shows only when the parent allows it and either the
        // entity always shows its name, or it has a custom name and is the entity under the
        // crosshair.
        return super.m_6512_(otherEntity) && (otherEntity.m_6052_() || otherEntity.m_8077_() && otherEntity == this.f_114476_.f_114359_);
    }
    @Override
    protected int m_6086_(WarPythonPartEntity entity, BlockPos pos) {
        // Returns block light 8 of 15 wherever the segment stands.
        return 8;
    }
    @Override
    public ResourceLocation m_5478_(WarPythonPartEntity entity) {
        return LOCATION;
    }
}
