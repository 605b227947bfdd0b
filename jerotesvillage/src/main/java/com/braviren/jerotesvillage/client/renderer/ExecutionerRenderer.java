/*
 * Renders the Executioner as a humanoid with zombie villager armor models, one fixed texture, and
 * a flagged hat part, at unit scale.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelexecutioner;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.ExecutionerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class ExecutionerRenderer extends HumanoidMobRenderer<ExecutionerEntity,Modelexecutioner<ExecutionerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/executioner.png");

    public ExecutionerRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius.
        super(context, new Modelexecutioner<>(context.m_174023_(Modelexecutioner.LAYER_LOCATION)), 0.5F);
        // Armor pieces use two zombie villager models baked from two vanilla layers.
        this.m_115326_(
                new HumanoidArmorLayer(
                        this,
                        new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)),
                        new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)),
                        context.m_266367_()
                )
        );
        // The hat flag is set once on the kept model, so it lasts for every frame.
        this.f_115290_.getHat().f_104207_ = true;
    }

    protected void m_7546_(ExecutionerEntity entity, PoseStack poseStack, float partialTicks) {
        // A factor of 1.0 on each axis keeps the model at its baked size, unlike the 0.9375 used
        // by the Cycloner, Defector and Explorer renderers.
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
    }

    public ResourceLocation m_5478_(ExecutionerEntity illager) {
        // Returns the same texture for every Executioner.
        return LOCATION;
    }
}
