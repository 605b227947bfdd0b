/*
 * Renders the intruder as a humanoid mob with one constant base texture, over which an extra
 * Modelserpon_other body drawn with OTHER_LOCATION and a humanoid armor layer are stacked. Apart
 * from the entity type and the two texture paths, the setup matches the other Serpon renderers
 * here.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.OtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponIntruderEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponIntruderRenderer extends HumanoidMobRenderer<SerponIntruderEntity, Modelhumanoid<SerponIntruderEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_intruder.png");
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_intruder_other.png");

    public SerponIntruderRenderer(EntityRendererProvider.Context context) {
        // 0.5f sets the shadow radius; swapping the model type here also means changing the
        // class's second type parameter.
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // OtherBodyLayer receives this renderer and a fresh Modelserpon_other, so the overlay
        // geometry comes from that model and not from the humanoid one.
        this.m_115326_(new OtherBodyLayer<>(this, new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION)), OTHER_LOCATION));

        // The armor layer takes two separate HumanoidArmorModel instances from
        // ModelLayers.f_171164_ and f_171165_, plus context.m_266367_().
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(SerponIntruderEntity entity) {
        return LOCATION;
    }
}
