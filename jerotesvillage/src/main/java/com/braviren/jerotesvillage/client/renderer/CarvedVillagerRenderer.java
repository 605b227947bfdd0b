/*
 * Draws the carved villager as a humanoid on the mod's Modelillager model, with three extra render
 * layers stacked over the base body. The layers are added in the constructor, and that order
 * (other body, head, then ender eyes) is the order they are kept and drawn in.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.CarvedEnderEyesLayer;
import com.braviren.jerotesvillage.client.layer.CarvedVillagerHeadLayer;
import com.braviren.jerotesvillage.client.layer.CarvedVillagerOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Humanoid renderer drawing the CarvedVillagerEntity with the mod's Modelillager model.
 */
public class CarvedVillagerRenderer extends HumanoidMobRenderer<CarvedVillagerEntity, Modelillager<CarvedVillagerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_villager.png");

    public CarvedVillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelillager<>(context.m_174023_(Modelillager.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new CarvedVillagerOtherBodyLayer<>(this, context));
        this.m_115326_(new CarvedVillagerHeadLayer<>(this, context));
        this.m_115326_(new CarvedEnderEyesLayer(this));
        // Must follow super(), which stores the Modelillager built above in f_115290_; it turns
        // the hat part's f_104207_ flag on.
        this.f_115290_.getHat().f_104207_ = true;
    }

    @Override
    public ResourceLocation m_5478_(CarvedVillagerEntity entity) {
        return LOCATION;
    }
}
