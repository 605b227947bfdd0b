/*
 * Draws the wild finder as a humanoid at 0.9375 model scale with a 0.5F shadow and armour drawn on
 * ZombieVillagerModel shapes. Its texture is chosen from a special-day check and then from the
 * entity's name.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwild_finder;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.WildFinderEntity;
import com.braviren.jerotesvillage.event.WeatherEvent;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class WildFinderRenderer extends HumanoidMobRenderer<WildFinderEntity, Modelwild_finder<WildFinderEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wild_finder.png");
    private static final ResourceLocation ILLAGER_WITHER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wild_finder_leader_by_illager_wither.png");

    public WildFinderRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelwild_finder<>(context.m_174023_(Modelwild_finder.LAYER_LOCATION)), 0.5F);
        // The armour layer uses two ZombieVillagerModel instances baked from ModelLayers.f_171229_
        // and f_171230_, plus context.m_266367_().
        m_115326_(new HumanoidArmorLayer(this, new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)), new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)), context.m_266367_()));
        // This is set once on the main model, so the hat part's flag stays true for every wild
        // finder drawn.
        this.f_115290_.getHat().f_104207_ = true;
    }

    protected void m_7546_(WildFinderEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scaling by 0.9375F on all axes draws the model slightly smaller than baked; for example,
        // a part 2 units tall becomes 1.875.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    public ResourceLocation m_5478_(WildFinderEntity entity) {
        // This check runs before the name check, so when WeatherEvent.isAprilFoolsDay() is true
        // and OtherMainConfig.SpecialDay is on, even an entity named "Leader" gets this texture;
        // the location is built anew on each call.
        if(WeatherEvent.isAprilFoolsDay() && OtherMainConfig.SpecialDay)
        {
            return new ResourceLocation("jerotesvillage", "textures/entity/ax_crazy_fake.png");
        }
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());

        // Exact, case-sensitive match on the name string; any other name gives LOCATION.
        if("Leader".equals(s))
        {
            return ILLAGER_WITHER_LOCATION;
        }
        else
        {
            return LOCATION;
        }
    }
}
