/*
 * Renders a body part of the royal war python as a living entity at 1.2 times size. It uses a
 * fixed texture, a constant value from m_6086_ and a narrower m_6512_ check.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwar_python_body;
import com.braviren.braviren.entity.BasePartLivingEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class RoyalWarPythonPartRenderer extends LivingEntityRenderer<BasePartLivingEntity,Modelwar_python_body<BasePartLivingEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/royal_war_python.png");

    public RoyalWarPythonPartRenderer(EntityRendererProvider.Context context) {
        super(context,new Modelwar_python_body<>(context.m_174023_(Modelwar_python_body.LAYER_LOCATION)), 0.6F);
    }

    protected void m_7546_(BasePartLivingEntity entity, PoseStack productStack, float partialTick) {
        productStack.m_85841_(1.2F, 1.2F, 1.2F);
        super.m_7546_(entity, productStack, partialTick);
    }

    protected boolean m_6512_(BasePartLivingEntity entity) {
        // Because && binds tighter than ||, this reads as super AND (m_6052_ OR (m_8077_ AND the
        // entity is f_114476_.f_114359_)), so a false result from super always wins.
        return super.m_6512_(entity) && (entity.m_6052_() || entity.m_8077_() && entity == this.f_114476_.f_114359_);
    }

    protected int m_6086_(BasePartLivingEntity livingEntity, BlockPos blockPos) {
        // Returns 8 for every entity and position, ignoring both arguments.
        return 8;
    }

    @Override
    public ResourceLocation m_5478_(BasePartLivingEntity entity) {
        return LOCATION;
    }
}
