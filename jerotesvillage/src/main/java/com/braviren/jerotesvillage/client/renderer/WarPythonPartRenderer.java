/*
 * Draws a war python body part as a living entity using Modelwar_python_body. It shares the
 * texture file and the constant 8 from m_6086_ with WarPythonRenderer, and adds a stricter rule
 * for m_6512_.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwar_python_body;
import com.braviren.jerotesvillage.entity.Part.WarPythonBasePartLivingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class WarPythonPartRenderer extends LivingEntityRenderer<WarPythonBasePartLivingEntity, Modelwar_python_body<WarPythonBasePartLivingEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/war_python.png");

    public WarPythonPartRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelwar_python_body<>(context.m_174023_(Modelwar_python_body.LAYER_LOCATION)), 0.5F);
    }

    protected boolean m_6512_(WarPythonBasePartLivingEntity entity) {
        // Because && binds tighter than ||, this is true only when super agrees and either
        // m_6052_() is true or m_8077_() is true and the part is the dispatcher's f_114359_.
        return super.m_6512_(entity) && (entity.m_6052_() || entity.m_8077_() && entity == this.f_114476_.f_114359_);
    }

    protected int m_6086_(WarPythonBasePartLivingEntity entity, BlockPos blockPos) {
        return 8;
    }

    public ResourceLocation m_5478_(WarPythonBasePartLivingEntity entity) {
        return LOCATION;
    }
}
