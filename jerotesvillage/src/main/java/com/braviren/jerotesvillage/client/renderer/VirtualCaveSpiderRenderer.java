/*
 * Draws the virtual cave spider with a 1.35F shadow and picks one of four colour textures from the
 * entity's two flags, isColorA and isColorB.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_spider;
import com.braviren.jerotesvillage.entity.Monster.VirtualCaveSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VirtualCaveSpiderRenderer extends MobRenderer<VirtualCaveSpiderEntity, Modelvirtual_cave_spider<VirtualCaveSpiderEntity>>{
    private static final ResourceLocation SPIDER_LOCATION_BROWN = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_spider_brown.png");
    private static final ResourceLocation SPIDER_LOCATION_PURPLE = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_spider_purple.png");
    private static final ResourceLocation SPIDER_LOCATION_GREEN = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_spider_green.png");
    /**
     * Blue texture, returned only when isColorB() is true and isColorA() is false.
     */
    private static final ResourceLocation SPIDER_LOCATION_BULE = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_spider_blue.png");

    public VirtualCaveSpiderRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelvirtual_cave_spider<VirtualCaveSpiderEntity>(context.m_174023_(Modelvirtual_cave_spider.LAYER_LOCATION)), 1.35F);

    }
    protected float m_6441_(VirtualCaveSpiderEntity entity) {
        // Returns a constant 180.0F for every spider, as VirtualCaveCockroachRenderer does.
        return 180.0F;
    }
    public ResourceLocation m_5478_(VirtualCaveSpiderEntity entity) {
        // The both-flags case must be tested first; otherwise a spider with both flags would stop
        // at the isColorA branch and get green. Mapping: both flags give purple, A only gives
        // green, B only gives blue, and neither gives brown.
        if(entity.isColorA() && entity.isColorB())
        {
            return SPIDER_LOCATION_PURPLE;
        }
        else
        if(entity.isColorA())
        {
            return SPIDER_LOCATION_GREEN;
        }
        else
        if(entity.isColorB())
        {
            return SPIDER_LOCATION_BULE;
        }
        else
        {
            return SPIDER_LOCATION_BROWN;
        }
    }

}
