/*
 * Renders the bitter cold wind mob at enlarged size with no flip value. On top of the base model
 * it draws a body layer with its own texture, then an item-in-hand layer. The constructor fixes
 * the layer order and the overrides set size, flip value and texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.BitterColdWindItemInHandLayer;
import com.braviren.jerotesvillage.client.layer.BitterWindBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_wind;
import com.braviren.jerotesvillage.entity.Monster.BitterColdWindEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BitterColdWindRenderer extends MobRenderer<BitterColdWindEntity, Modelbitter_cold_wind<BitterColdWindEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_wind.png");
    /**
     * Second texture, passed only to the body layer, while LOCATION stays the base texture.
     */
    private static final ResourceLocation BODY_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_wind_body.png");

    public BitterColdWindRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbitter_cold_wind(context.m_174023_(Modelbitter_cold_wind.LAYER_LOCATION)), 0.4F);
        // This layer is added before the item layer, and layers are drawn in the order they are
        // added. Held items therefore go on after the body overlay.
        this.m_115326_(new BitterWindBodyLayer<>(this, new Modelbitter_cold_wind<>(context.m_174023_(Modelbitter_cold_wind.LAYER_LOCATION)), BODY_LOCATION));
        // The item layer gets the value of context.m_234598_() rather than a model.
        this.m_115326_(new BitterColdWindItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    protected void m_7546_(BitterColdWindEntity entity, PoseStack poseStack, float partialTick) {
        // At 1.75 on every axis the wind is drawn 75% larger than its model. The super call comes
        // after, so any inherited transform stacks on this one.
        float f = 1.75F;
        poseStack.m_85841_(f, f, f);
        super.m_7546_(entity, poseStack, partialTick);
    }

    protected float m_6441_(BitterColdWindEntity entity){
        // Returns 0F for every wind entity.
        return 0F;
    }

    @Override
    public ResourceLocation m_5478_(BitterColdWindEntity mageEntity) {
        return LOCATION;
    }
}
