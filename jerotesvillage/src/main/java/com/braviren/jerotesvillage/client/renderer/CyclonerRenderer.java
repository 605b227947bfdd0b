/*
 * Renders the Cycloner as a humanoid at 0.9375 scale. Armor is drawn on zombie villager armor
 * models, and a roll layer adds its own texture. The hat part of the main model is flagged once in
 * the constructor. The base texture returned for the body never changes.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.CyclonerRollLayer;
import com.braviren.jerotesvillage.client.model.Modelcycloner;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.CyclonerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class CyclonerRenderer extends HumanoidMobRenderer<CyclonerEntity,Modelcycloner<CyclonerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/cycloner.png");
    private static final ResourceLocation ROLL_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/cycloner_roll.png");

    public CyclonerRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius.
        super(context, new Modelcycloner<>(context.m_174023_(Modelcycloner.LAYER_LOCATION)), 0.5F);
        // Armor pieces use two zombie villager models baked from two vanilla layers.
        this.m_115326_(
                new HumanoidArmorLayer(
                        this,
                        new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)),
                        new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)),
                        context.m_266367_()
                )
        );
        // The roll layer gets its own Modelcycloner instance and ROLL_LOCATION. It is added after
        // the armor layer, so it draws after it.
        this.m_115326_(new CyclonerRollLayer<>(this, new Modelcycloner<>(context.m_174023_(Modelcycloner.LAYER_LOCATION)), ROLL_LOCATION));

        // The flag is written once on the hat part of the renderer's model f_115290_. That model
        // is kept for the renderer's lifetime, so the setting holds for every frame.
        this.f_115290_.getHat().f_104207_ = true;
    }

    protected void m_7546_(CyclonerEntity entity, PoseStack poseStack, float partialTicks) {
        // Scales by 0.9375 (15/16) on every axis.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }

    public ResourceLocation m_5478_(CyclonerEntity entity) {
        return LOCATION;
    }
}
