/*
 * Renders the cave spider in one of four colors, chosen from two boolean flags on the entity, with
 * a fixed 180-degree death flip.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_spider;
import com.braviren.jerotesvillage.entity.Monster.VirtualCaveSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VirtualCaveSpiderRenderer extends MobRenderer<VirtualCaveSpiderEntity, Modelvirtual_cave_spider<VirtualCaveSpiderEntity>> {
    private static final ResourceLocation SPIDER_LOCATION_BROWN = new ResourceLocation("jerotesvillage:textures/entities/virtual_cave_spider_brown.png");
    private static final ResourceLocation SPIDER_LOCATION_PURPLE = new ResourceLocation("jerotesvillage:textures/entities/virtual_cave_spider_purple.png");
    private static final ResourceLocation SPIDER_LOCATION_GREEN = new ResourceLocation("jerotesvillage:textures/entities/virtual_cave_spider_green.png");
    private static final ResourceLocation SPIDER_LOCATION_BULE = new ResourceLocation("jerotesvillage:textures/entities/virtual_cave_spider_blue.png");
    public VirtualCaveSpiderRenderer(EntityRendererProvider.Context context) {
        // 1.35f is the shadow radius.
        super(context, new Modelvirtual_cave_spider<>(context.m_174023_(Modelvirtual_cave_spider.LAYER_LOCATION)), 1.35f);

    }

    @Override
    protected float m_6441_(VirtualCaveSpiderEntity spider) {
        // While dying, the body rolls up to 180 degrees and ends upside down.
        return 180.0F;
    }
    @Override
    public ResourceLocation m_5478_(VirtualCaveSpiderEntity spider) {
        // The combined check must come first. Otherwise an entity with both flags would stop at
        // the single-flag branch below and show green instead of purple.
        if (spider.isColorA() && spider.isColorB())
            return SPIDER_LOCATION_PURPLE;
        if (spider.isColorA())
            return SPIDER_LOCATION_GREEN;
        if (spider.isColorB())
            return SPIDER_LOCATION_BULE;
        // Brown is the fallback when neither flag is set.
        return SPIDER_LOCATION_BROWN;
    }
}
