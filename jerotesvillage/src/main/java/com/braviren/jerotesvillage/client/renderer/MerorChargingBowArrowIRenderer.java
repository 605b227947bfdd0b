/*
 * Draws MerorChargingBowArrowIEntity with the stock ArrowRenderer geometry and
 * meror_charging_bow_arrow_1.png. It is built the same way as the II, III, IV and V renderers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorChargingBowArrowIEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class MerorChargingBowArrowIRenderer extends ArrowRenderer<MerorChargingBowArrowIEntity> {
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/meror_charging_bow_arrow_1.png");

    public MerorChargingBowArrowIRenderer(EntityRendererProvider.Context p_173917_) {
        super(p_173917_);
    }

    /**
     * Ignores the arrow and returns ARROW_LOCATION every time.
     */
    public ResourceLocation m_5478_(MerorChargingBowArrowIEntity arrow) {
        return ARROW_LOCATION;
    }
}
