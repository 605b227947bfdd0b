/*
 * Renders the downy spider at quarter scale, choosing one of four textures from two colour flags.
 * With the 0.3 shadow and the 180 value returned from m_6441_, every spider is drawn the same way
 * apart from its texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_spider;
import com.braviren.jerotesvillage.entity.Animal.DownySpiderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DownySpiderRenderer extends MobRenderer<DownySpiderEntity,Modelvirtual_cave_spider<DownySpiderEntity>> {
    private static final ResourceLocation SPIDER_LOCATION_BROWN = new ResourceLocation("jerotesvillage:textures/entity/downy_spider_brown.png");
    private static final ResourceLocation SPIDER_LOCATION_PURPLE = new ResourceLocation("jerotesvillage:textures/entity/downy_spider_purple.png");
    private static final ResourceLocation SPIDER_LOCATION_GREEN = new ResourceLocation("jerotesvillage:textures/entity/downy_spider_green.png");
    private static final ResourceLocation SPIDER_LOCATION_BULE = new ResourceLocation("jerotesvillage:textures/entity/downy_spider_blue.png");

    public DownySpiderRenderer(EntityRendererProvider.Context context) {
        // 0.3F is the shadow radius.
        super(context, new Modelvirtual_cave_spider<>(context.m_174023_(Modelvirtual_cave_spider.LAYER_LOCATION)), 0.3F);
    }

    protected float m_6441_(DownySpiderEntity spider) {
        // Returns 180.0F for every spider, where the cleaning robot and Corrosiver renderers
        // return 0.
        return 180.0F;
    }

    protected void m_7546_(DownySpiderEntity spider, PoseStack poseStack, float partialTicks) {
        // Scales by 0.25 on every axis before super runs.
        poseStack.m_85841_(0.25F, 0.25F, 0.25F);
        super.m_7546_(spider, poseStack, partialTicks);
    }

    public ResourceLocation m_5478_(DownySpiderEntity spider) {
        // The both-flags case must be tested first, or the single-flag checks below would return
        // green for it. Resulting mapping: A and B gives purple, A only gives green, B only gives
        // SPIDER_LOCATION_BULE, and neither gives brown.
        if(spider.isColorA()&&spider.isColorB()){
            return SPIDER_LOCATION_PURPLE;
        }
        if(spider.isColorA()){
            return SPIDER_LOCATION_GREEN;
        }
        if(spider.isColorB()){
            return SPIDER_LOCATION_BULE;
        }
        return SPIDER_LOCATION_BROWN;
    }
}
