/*
 * Draws RoyalWarPythonEntity with a Modelwar_python baked from its LAYER_LOCATION. m_7546_ applies
 * 1.2 on every axis before the inherited step, and m_5478_ returns one fixed texture. m_6441_
 * returns 0 and m_6086_ returns 8 for every python.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwar_python;
import com.braviren.jerotesvillage.entity.Animal.RoyalWarPythonEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class RoyalWarPythonRenderer extends MobRenderer<RoyalWarPythonEntity, Modelwar_python<RoyalWarPythonEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/royal_war_python.png");

    public RoyalWarPythonRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelwar_python<>(context.m_174023_(Modelwar_python.LAYER_LOCATION)), 0.6F);
    }

    @Override
    protected void m_7546_(RoyalWarPythonEntity entity, PoseStack pPoseStack, float partialTick) {
        pPoseStack.m_85841_(1.2F, 1.2F, 1.2F);
        super.m_7546_(entity, pPoseStack, partialTick);
    }

    @Override
    protected float m_6441_(RoyalWarPythonEntity pLivingEntity) {
        return 0.0F;
    }

    @Override
    protected int m_6086_(RoyalWarPythonEntity entity, BlockPos pPos) {
        // The pPos argument is ignored, so the result is 8 wherever the python is.
        return 8;
    }

    @Override
    public ResourceLocation m_5478_(RoyalWarPythonEntity pEntity) {
        return LOCATION;
    }
}
