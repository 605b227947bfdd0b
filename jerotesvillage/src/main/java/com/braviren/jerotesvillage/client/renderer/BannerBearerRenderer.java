/*
 * Renders the banner bearer with the mod's Modelillager model, one fixed texture and a 0.5F
 * shadow, after changing one flag on the model's hat part.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.BannerBearerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Humanoid renderer drawing the BannerBearerEntity with the mod's Modelillager model.
 */
public class BannerBearerRenderer extends HumanoidMobRenderer<BannerBearerEntity, Modelillager<BannerBearerEntity>> {
    /**
     * Split at the colon into namespace "jerotesvillage" and path
     * "textures/entity/banner_bearer.png".
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/banner_bearer.png");

    public BannerBearerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelillager<>(context.m_174023_(Modelillager.LAYER_LOCATION)), 0.5F);
        // This must follow the super call. It reaches the hat part through f_115290_ and sets its
        // f_104207_ flag to true once, for every banner bearer this renderer draws.
        this.f_115290_.getHat().f_104207_ = true;
    }

    /**
     * Returns the fixed texture for each entity.
     */
    @Override
    public ResourceLocation m_5478_(BannerBearerEntity entity) {
        return LOCATION;
    }
}
