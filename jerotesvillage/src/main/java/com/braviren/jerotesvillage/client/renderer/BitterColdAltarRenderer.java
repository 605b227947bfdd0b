/*
 * Renders the bitter cold altar entity with its model, one extra body layer and a zero shadow
 * radius. Overrides then fix the name check, the flip value and the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.BitterColdAltarOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_altar;
import com.braviren.jerotesvillage.entity.Other.BitterColdAltarEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BitterColdAltarRenderer extends MobRenderer<BitterColdAltarEntity, Modelbitter_cold_altar<BitterColdAltarEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar.png");

    public BitterColdAltarRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0F means no shadow is drawn under the altar.
        super(context, new Modelbitter_cold_altar(context.m_174023_(Modelbitter_cold_altar.LAYER_LOCATION)), 0F);
        // The body layer gets a separate model instance, baked from the same layer location as the
        // main model.
        this.m_115326_(new BitterColdAltarOtherBodyLayer<>(this, new Modelbitter_cold_altar<>(context.m_174023_(Modelbitter_cold_altar.LAYER_LOCATION))));
    }

    protected boolean m_5936_(BitterColdAltarEntity entity) {
        // Returns true whenever m_6084_ is false for the altar. Only when m_6084_ is true does the
        // inherited rule decide the result.
        return !entity.m_6084_() || super.m_5936_(entity);
    }

    protected float m_6441_(BitterColdAltarEntity entity){
        // Always 0F, for every altar in any state.
        return 0F;
    }

    @Override
    public ResourceLocation m_5478_(BitterColdAltarEntity entity) {
        return LOCATION;
    }
}
