/*
 * Draws TrumpeterEntity as a humanoid using Modeltrumpeter. Its armour layer is built on two
 * ZombieVillagerModel instances rather than on the mob's own model. The texture is the fixed
 * trumpeter texture unless a date check and a config flag both pass.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modeltrumpeter;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.TrumpeterEntity;
import com.braviren.jerotesvillage.event.WeatherEvent;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class TrumpeterRenderer extends HumanoidMobRenderer<TrumpeterEntity, Modeltrumpeter<TrumpeterEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/trumpeter.png");

    public TrumpeterRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeltrumpeter<>(context.m_174023_(Modeltrumpeter.LAYER_LOCATION)), 0.5f);
        this.m_115326_(new HumanoidArmorLayer<>(this, new ZombieVillagerModel<>(context.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel<>(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
        // This is set once, on the hat part of the model held in f_115290_, at construction.
        // Because that one model serves every trumpeter this renderer draws, the setting holds for
        // all of them.
        this.f_115290_.getHat().f_104207_ = true;
    }

    @Override
    protected void m_7546_(TrumpeterEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        pMatrixStack.m_85841_(0.9375f,0.9375f,0.9375f);
    }

    @Override
    public ResourceLocation m_5478_(TrumpeterEntity pEntity) {
        // Both checks must be true. Because && short-circuits, MainConfig.SpecialDay is read only
        // when isAprilFoolsDay() returns true. Each matching call builds a new ResourceLocation,
        // while LOCATION is built once.
        if (WeatherEvent.isAprilFoolsDay() && MainConfig.SpecialDay) {
            return new ResourceLocation("jerotesvillage", "textures/entity/ax_crazy_fake.png");
        }
        return LOCATION;
    }
}
