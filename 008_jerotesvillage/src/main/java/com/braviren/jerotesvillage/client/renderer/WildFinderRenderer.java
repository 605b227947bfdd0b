/*
 * Draws the wild finder with its own model, zombie-villager armor models and a 0.9375 scale, and
 * picks its texture from the calendar and the config. When WeatherEvent reports April Fools' Day
 * and MainConfig.SpecialDay is on, an alternate texture replaces the normal one; otherwise
 * LOCATION is used.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwild_finder;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.WildFinderEntity;
import com.braviren.jerotesvillage.event.WeatherEvent;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class WildFinderRenderer extends HumanoidMobRenderer<WildFinderEntity, Modelwild_finder<WildFinderEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wild_finder.png");

    public WildFinderRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelwild_finder<>(pContext.m_174023_(Modelwild_finder.LAYER_LOCATION)), 0.5F);
        // Armor is drawn with two ZombieVillagerModel instances from two different layer
        // definitions instead of the standard humanoid armor models.
        this.m_115326_(new HumanoidArmorLayer(this, new ZombieVillagerModel(pContext.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel(pContext.m_174023_(ModelLayers.f_171230_)), pContext.m_266367_()));
        // Sets the f_104207_ flag on the base model's hat part to true once at construction; it
        // stays set for every later render.
        this.f_115290_.getHat().f_104207_ = true;

    }

    /**
     * Scales all three axes by 0.9375, so a model 2 blocks tall draws 1.875 tall.
     */
    protected void m_7546_(WildFinderEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        pMatrixStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }

    @Override
    public ResourceLocation m_5478_(WildFinderEntity pEntity) {
        // Both conditions must hold; while they do, a new ResourceLocation is built on each call.
        if (WeatherEvent.isAprilFoolsDay() && MainConfig.SpecialDay){
            return new ResourceLocation("jerotesvillage", "textures/entity/ax_crazy_fake.png");
        }
        return LOCATION;
    }

}
