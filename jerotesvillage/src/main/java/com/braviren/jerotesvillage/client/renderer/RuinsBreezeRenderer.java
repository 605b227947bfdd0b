/*
 * Renders the ruins breeze with a fixed body texture, a 0.8 shadow and no extra scaling. A wind
 * layer and an eyes layer are added, each handed the context's model set and its own texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.RuinsBreezeEyesLayer;
import com.braviren.jerotesvillage.client.layer.RuinsBreezeWindLayer;
import com.braviren.jerotesvillage.client.model.Modelruins_breeze;
import com.braviren.jerotesvillage.entity.Monster.RuinsBreeze;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RuinsBreezeRenderer extends MobRenderer<RuinsBreeze, Modelruins_breeze<RuinsBreeze>> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/ruins_breeze.png");
    private static final ResourceLocation EYES_TEXTURE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/ruins_breeze_eyes.png");
    private static final ResourceLocation WIND_TEXTURE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/ruins_breeze_wind.png");

    public RuinsBreezeRenderer(EntityRendererProvider.Context delegate) {
        super(delegate, new Modelruins_breeze(delegate.m_174023_(Modelruins_breeze.LAYER_LOCATION)), 0.8F);
        // The wind layer is added before the eyes layer, so in each frame the eyes layer is drawn
        // after the wind layer.
        this.m_115326_(new RuinsBreezeWindLayer(this, delegate.m_174027_(), WIND_TEXTURE_LOCATION));
        this.m_115326_(new RuinsBreezeEyesLayer(this, delegate.m_174027_(), EYES_TEXTURE_LOCATION));
    }

    @Override
    public ResourceLocation m_5478_(RuinsBreeze breeze) {
        // Returns only the body texture; the wind and eyes textures reach their layers through the
        // constructors above.
        return TEXTURE_LOCATION;
    }

}
