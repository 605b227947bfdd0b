/*
 * Renders the Serpon intruder as a humanoid built from three pieces: the base humanoid model
 * textured by the lookup below, an OtherBodyLayer drawing the Serpon extra-body model with the
 * intruder's second image, and a humanoid armor layer for worn gear.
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
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponIntruderRenderer extends HumanoidMobRenderer<SerponIntruderEntity, Modelhumanoid<SerponIntruderEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_intruder.png");
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_intruder_other.png");

    public SerponIntruderRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius given to HumanoidMobRenderer, and the body model is baked from
        // the context's model set.
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);

        this.m_115326_(new OtherBodyLayer(this,new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION)),OTHER_LOCATION));
        // Two separate armor models are baked, the first for inner armor pieces and the second for
        // outer ones, matching the HumanoidArmorLayer constructor order.
        this.m_115326_(new HumanoidArmorLayer<>((RenderLayerParent)this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));

    }



    public ResourceLocation m_5478_(SerponIntruderEntity entity) {
        return LOCATION;
    }

}
