/*
 * Renders the blamer as a humanoid mob with Modelblamer and blamer.png. It adds the standard
 * humanoid armor layer so worn armor is drawn, and it reports the entity as shaking at all times.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblamer;
import com.braviren.jerotesvillage.entity.Monster.BlamerEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class BlamerRenderer extends HumanoidMobRenderer<BlamerEntity, Modelblamer<BlamerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/blamer.png");

    public BlamerRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0.0f, so no ground shadow is drawn.
        super(context, new Modelblamer(context.m_174023_(Modelblamer.LAYER_LOCATION)), 0.0f);
        // Two armor models are baked from the vanilla inner and outer armor layers: one for
        // leggings, one for the other pieces.
        m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(BlamerEntity entity) {
        return LOCATION;
    }

    @Override
    protected boolean m_5936_(BlamerEntity entity) {
        // Returning true makes the base renderer jitter the body every frame, whatever state the
        // entity is in.
        return true;
    }
}
