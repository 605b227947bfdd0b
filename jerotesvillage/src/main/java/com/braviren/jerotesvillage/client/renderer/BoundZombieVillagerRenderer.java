/*
 * Draws the bound zombie villager with Modelillager and one texture. It adds a
 * VillagerOtherBodyLayer on top of the model and sets the hat's f_104207_ flag once, at
 * construction.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.VillagerOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.entity.Monster.BoundZombieVillagerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Humanoid renderer drawing the BoundZombieVillagerEntity with the mod's Modelillager model.
 */
public class BoundZombieVillagerRenderer extends HumanoidMobRenderer<BoundZombieVillagerEntity, Modelillager<BoundZombieVillagerEntity>> {
    /**
     * Split at the colon into namespace "jerotesvillage" and path
     * "textures/entity/bound_zombie_villager.png".
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bound_zombie_villager.png");

    public BoundZombieVillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelillager<>(context.m_174023_(Modelillager.LAYER_LOCATION)), 0.5F);
        // The layer is given both this renderer and the context when it is built. It is added
        // before the hat flag is set, but both steps finish inside the constructor, before any
        // frame is drawn.
        this.m_115326_(new VillagerOtherBodyLayer<>(this, context));
        this.f_115290_.getHat().f_104207_ = true;
    }

    /**
     * Returns the fixed texture for every entity.
     */
    @Override
    public ResourceLocation m_5478_(BoundZombieVillagerEntity entity) {
        return LOCATION;
    }
}
