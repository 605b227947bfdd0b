package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.BitterColdIceSpikeEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the BitterColdIceSpikeEntity: no model of its own is built, so it only names the texture.
 */
public class BitterColdIceSpikeRenderer extends EntityRenderer<BitterColdIceSpikeEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_ice_spike.png");

    public BitterColdIceSpikeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(BitterColdIceSpikeEntity entity) {
        return LOCATION;
    }
}
