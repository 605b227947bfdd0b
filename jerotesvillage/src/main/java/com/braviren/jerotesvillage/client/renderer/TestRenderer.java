/*
 * Draws TestEntity as a humanoid, using Modelhumanoid on the ModelLayers.f_171162_ layer, an
 * armour layer built from two HumanoidArmorModel instances and a fixed texture. It applies a
 * 0.9375 factor to the pose stack, and m_6512_ answers true for every entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Other.TestEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class TestRenderer extends HumanoidMobRenderer<TestEntity, Modelhumanoid<TestEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/braviren_old.png");

    public TestRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius, passed through HumanoidMobRenderer.
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    protected void m_7546_(TestEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // 0.9375 is 15/16 on each axis. It is applied before super, so the superclass step sees
        // the reduced stack.
        pMatrixStack.m_85841_(0.9375f,0.9375f,0.9375f);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    @Override
    protected boolean m_6512_(TestEntity pEntity) {
        // There is no check on the entity, so the answer is true whatever its state.
        return true;
    }

    @Override
    public ResourceLocation m_5478_(TestEntity pEntity) {
        return LOCATION;
    }
}
