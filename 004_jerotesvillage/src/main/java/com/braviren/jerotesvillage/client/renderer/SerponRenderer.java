/*
 * Renders the plain Serpon as a humanoid mob with one base texture. On top sit a Modelserpon_other
 * body using serpon_other.png and a humanoid armor layer, added in that order.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.OtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponRenderer extends HumanoidMobRenderer<SerponEntity, Modelhumanoid<SerponEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon.png");
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_other.png");

    public SerponRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius given to the superclass, alongside a humanoid model from
        // ModelLayers.f_171162_.
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // The overlay owns a distinct Modelserpon_other instance from
        // Modelserpon_other.LAYER_LOCATION and draws it with OTHER_LOCATION.
        this.m_115326_(new OtherBodyLayer<>(this, new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION)), OTHER_LOCATION));

        // The armor layer comes after the overlay in the list, built from models for
        // ModelLayers.f_171164_ and f_171165_.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(SerponEntity entity) {
        return LOCATION;
    }
}
