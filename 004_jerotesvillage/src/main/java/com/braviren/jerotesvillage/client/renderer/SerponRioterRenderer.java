/*
 * Renders the rioter with a humanoid base model and a constant texture. It then adds two layers:
 * an extra Modelserpon_other body textured with serpon_rioter_other.png, and after it a humanoid
 * armor layer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.OtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponRioterEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponRioterRenderer extends HumanoidMobRenderer<SerponRioterEntity, Modelhumanoid<SerponRioterEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_rioter.png");
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_rioter_other.png");

    public SerponRioterRenderer(EntityRendererProvider.Context context) {
        // Humanoid model from ModelLayers.f_171162_, with a 0.5f shadow radius for the superclass.
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // The overlay uses its own model instance built from Modelserpon_other.LAYER_LOCATION, not
        // the main humanoid model.
        this.m_115326_(new OtherBodyLayer<>(this, new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION)), OTHER_LOCATION));

        // The two HumanoidArmorModel instances come from different layers, f_171164_ and
        // f_171165_, and the layer also gets context.m_266367_().
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(SerponRioterEntity entity) {
        return LOCATION;
    }
}
