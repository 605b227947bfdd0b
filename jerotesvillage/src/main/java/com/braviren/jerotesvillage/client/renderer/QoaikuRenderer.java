/*
 * Renders the qoaiku through the humanoid mob renderer with the mod's Modelhumanoid and a fixed
 * base texture, then adds one extra layer on top.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.QoaikuLoreBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Humanoid.Qoaiku.QoaikuEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the qoaiku as a humanoid mob with its texture.
 */
public class QoaikuRenderer extends HumanoidMobRenderer<QoaikuEntity, Modelhumanoid<QoaikuEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/qoaiku.png");

    public QoaikuRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(Modelhumanoid.LAYER_LOCATION)), 0.5F);
        // The lore body layer gets its own Modelhumanoid instance from the same LAYER_LOCATION, so
        // its model state is kept apart from the main model's; layers are drawn after the main
        // model.
        this.m_115326_(new QoaikuLoreBodyLayer<>(this, new Modelhumanoid<>(context.m_174023_(Modelhumanoid.LAYER_LOCATION))));
    }

    @Override
    public ResourceLocation m_5478_(QoaikuEntity entity) {
        return LOCATION;
    }
}
