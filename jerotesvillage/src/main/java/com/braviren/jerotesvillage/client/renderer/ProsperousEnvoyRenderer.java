/*
 * Draws the envoy boss with a Modelprosperous_envoy and one fixed base texture, passing 2.0 to
 * MobRenderer's constructor. A ToughHurtLayer with its own model instance and HURT_LOCATION is
 * added on top. Any hurt look therefore comes from that layer, while m_5478_ always returns
 * LOCATION. m_6441_ returns 0.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ToughHurtLayer;
import com.braviren.jerotesvillage.client.model.Modelprosperous_envoy;
import com.braviren.jerotesvillage.entity.Boss.ProsperousEnvoyEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ProsperousEnvoyRenderer extends MobRenderer<ProsperousEnvoyEntity, Modelprosperous_envoy<ProsperousEnvoyEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/prosperous_envoy.png");
    private static final ResourceLocation HURT_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/prosperous_envoy_hurt.png");

    public ProsperousEnvoyRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelprosperous_envoy<>(context.m_174023_(Modelprosperous_envoy.LAYER_LOCATION)), 2.0F);
        // The layer bakes a separate model from the same layer location and receives the hurt
        // texture directly.
        this.m_115326_(new ToughHurtLayer<>(this, new Modelprosperous_envoy<>(context.m_174023_(Modelprosperous_envoy.LAYER_LOCATION)), HURT_LOCATION));
    }

    @Override
    protected float m_6441_(ProsperousEnvoyEntity envoy) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(ProsperousEnvoyEntity envoy) {
        return LOCATION;
    }
}
