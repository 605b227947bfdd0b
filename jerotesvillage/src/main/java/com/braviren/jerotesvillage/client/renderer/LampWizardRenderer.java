/*
 * Renders the lamp wizard as a humanoid with zombie-villager-shaped armor and a visible hat, drawn
 * slightly smaller than normal and always fully lit by block light.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modellamp_wizard;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.LampWizardEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class LampWizardRenderer extends HumanoidMobRenderer<LampWizardEntity, Modellamp_wizard<LampWizardEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/lamp_wizard.png");

    public LampWizardRenderer(EntityRendererProvider.Context context) {
        super(context, new Modellamp_wizard<>(context.m_174023_(Modellamp_wizard.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
        ((Modellamp_wizard<?>)this.f_115290_).getHat().f_104207_ = true;
    }
    protected void m_7546_(LampWizardEntity entity, PoseStack poseStack, float partialTicks) {
        // The model is scaled to 0.9375 on every axis. With no call to super, nothing else is
        // multiplied in.
        float f = 0.9375F;
        poseStack.m_85841_(f, f, f);
    }
    protected int m_6086_(LampWizardEntity entity, BlockPos blockPos) {
        // A block light of 15 is reported wherever the wizard stands, so it stays bright even in
        // dark places.
        return 15;
    }

    public ResourceLocation m_5478_(LampWizardEntity arg) {
        return LOCATION;
    }
}
