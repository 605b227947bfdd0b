/*
 * Renders the javelin thrower as a humanoid with zombie-villager-shaped armor and a hat part that
 * is always visible, scaled just below full size.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modeljavelin_thrower;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.JavelinThrowerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class JavelinThrowerRenderer extends HumanoidMobRenderer<JavelinThrowerEntity, Modeljavelin_thrower<JavelinThrowerEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/javelin_thrower.png");

    public JavelinThrowerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeljavelin_thrower<>(context.m_174023_(Modeljavelin_thrower.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
        ((Modeljavelin_thrower<?>)this.f_115290_).getHat().f_104207_ = true;
    }
    protected void m_7546_(JavelinThrowerEntity entity, PoseStack poseStack, float partialTicks) {
        // The model is drawn at 0.9375 of its normal size on all three axes. Because super is not
        // called here, this is the only scaling applied.
        float f = 0.9375F;
        poseStack.m_85841_(f, f, f);
    }

    public ResourceLocation m_5478_(JavelinThrowerEntity arg) {
        return LOCATION;
    }
}
