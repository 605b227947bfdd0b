/*
 * Renders the bitter cold sorcerer the same way as the banner bearer: a Modelillager from its
 * layer location, a 0.5F shadow and one texture. The hat's f_104207_ flag is set once, at
 * construction.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.BitterColdSorcererEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Humanoid renderer drawing the BitterColdSorcererEntity with the mod's Modelillager model.
 */
public class BitterColdSorcererRenderer extends HumanoidMobRenderer<BitterColdSorcererEntity, Modelillager<BitterColdSorcererEntity>> {
    /**
     * One string, split at the colon into namespace and path.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_sorcerer.png");

    public BitterColdSorcererRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelillager<>(context.m_174023_(Modelillager.LAYER_LOCATION)), 0.5F);
        // The flag is set once here rather than on each frame, so it holds for the whole life of
        // the renderer and for every sorcerer it draws; the super call has to come first.
        this.f_115290_.getHat().f_104207_ = true;
    }

    /**
     * There is no choice per entity: each sorcerer gets this texture.
     */
    @Override
    public ResourceLocation m_5478_(BitterColdSorcererEntity entity) {
        return LOCATION;
    }
}
