/*
 * Draws ThornSpikeEntity with Modelthorn_spike and the thorn_spike texture. The same texture also
 * goes to a ClothesLayer, which uses a second model instance from the same layer location.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ClothesLayer;
import com.braviren.jerotesvillage.client.model.Modelthorn_spike;
import com.braviren.jerotesvillage.entity.Other.MagicAboutMob.ThornSpikeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ThornSpikeRenderer extends MobRenderer<ThornSpikeEntity, Modelthorn_spike<ThornSpikeEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/thorn_spike.png");

    public ThornSpikeRenderer(EntityRendererProvider.Context pContext) {
        // A shadow radius of 0f means the base renderer casts no shadow for this entity.
        super(pContext, new Modelthorn_spike<>(pContext.m_174023_(Modelthorn_spike.LAYER_LOCATION)), 0f);
        this.m_115326_(new ClothesLayer<>(this, new Modelthorn_spike<>(pContext.m_174023_(Modelthorn_spike.LAYER_LOCATION)), LOCATION));
    }

    @Override
    protected float m_6441_(ThornSpikeEntity pLivingEntity) {
        // Returns a constant zero for every entity, regardless of its state.
        return 0.0F;
    }
    @Override
    public ResourceLocation m_5478_(ThornSpikeEntity pEntity) {
        return LOCATION;
    }
}
