/*
 * Draws the necromancy sorcerer with a Modelnecromancy_sorcerer and a HumanoidArmorLayer built on
 * two ZombieVillagerModel instances. Its texture is chosen from the entity's name. The constructor
 * also sets f_104207_ on the model's hat part to true. m_7546_ applies a 0.9375 factor and m_6441_
 * returns 0. m_5478_ strips formatting codes from the name and returns the alternative texture
 * only for the exact string "Master".
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelnecromancy_sorcerer;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.NecromancySorcererEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class NecromancySorcererRenderer extends HumanoidMobRenderer<NecromancySorcererEntity, Modelnecromancy_sorcerer<NecromancySorcererEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/necromancy_sorcerer.png");
    private static final ResourceLocation ILLAGER_WITHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/necromancy_sorcerer_of_illager_wither.png");

    public NecromancySorcererRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelnecromancy_sorcerer<>(context.m_174023_(Modelnecromancy_sorcerer.LAYER_LOCATION)), 0.5f);
        this.m_115326_(new HumanoidArmorLayer(this, new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
        this.f_115290_.getHat().f_104207_ = true;
    }

    @Override
    protected void m_7546_(NecromancySorcererEntity entity, PoseStack poseStack, float partialTicks) {
        // Unlike most renderers here, this override does not call super.m_7546_, so only the
        // 0.9375 factor is applied by this method.
        poseStack.m_85841_(0.9375f, 0.9375f, 0.9375f);
    }

    @Override
    protected float m_6441_(NecromancySorcererEntity entity) {
        return 0;
    }

    @Override
    public ResourceLocation m_5478_(NecromancySorcererEntity entity) {
        // Formatting codes are stripped first, so a coloured name such as "§cMaster" still
        // matches.
        String string = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // The comparison is exact and case-sensitive, so "master" or "Master " falls through to
        // the default texture.
        if ("Master".equals(string)) {
            return ILLAGER_WITHER_LOCATION;
        } else {
            return LOCATION;
        }
    }
}
