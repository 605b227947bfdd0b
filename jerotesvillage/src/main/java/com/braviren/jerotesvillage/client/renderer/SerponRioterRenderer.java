/*
 * Renders the Serpon rioter with the same setup as the other Serpon renderers, differing only in
 * its two texture paths. The base humanoid body uses the rioter image, an OtherBodyLayer adds the
 * Serpon extra-body model with the second image, and an armor layer follows.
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
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponRioterRenderer extends HumanoidMobRenderer<SerponRioterEntity, Modelhumanoid<SerponRioterEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_rioter.png");
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_rioter_other.png");

    public SerponRioterRenderer(EntityRendererProvider.Context context) {
        // The third argument, 0.5F, sets the shadow radius.
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);

        this.m_115326_(new OtherBodyLayer(this,new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION)),OTHER_LOCATION));
        // The rioter wears armor through inner and outer armor models baked from two distinct
        // vanilla layers.
        this.m_115326_(new HumanoidArmorLayer<>((RenderLayerParent)this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));

    }



    /**
     * Returns LOCATION for every rioter, so the second image never comes from here.
     */
    public ResourceLocation m_5478_(SerponRioterEntity entity) {
        return LOCATION;
    }

}
