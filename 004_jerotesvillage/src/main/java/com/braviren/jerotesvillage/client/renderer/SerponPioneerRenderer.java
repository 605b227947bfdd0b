/*
 * Renders the pioneer with a humanoid base model and a fixed texture, layering a Modelserpon_other
 * overlay textured with OTHER_LOCATION and then an armor layer on top. The only per-type
 * differences from the sibling Serpon renderers are the entity class and the serpon_pioneer
 * texture paths.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.OtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponPioneerEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponPioneerRenderer extends HumanoidMobRenderer<SerponPioneerEntity, Modelhumanoid<SerponPioneerEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_pioneer.png");
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_pioneer_other.png");

    public SerponPioneerRenderer(EntityRendererProvider.Context context) {
        // The superclass gets the humanoid model from ModelLayers.f_171162_ and a 0.5f shadow
        // radius.
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // A separate overlay model is built here instead of reusing the main one; the overlay
        // texture path is the base path with _other appended.
        this.m_115326_(new OtherBodyLayer<>(this, new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION)), OTHER_LOCATION));

        // Two armor models from different layers, ModelLayers.f_171164_ and f_171165_, are passed
        // along with context.m_266367_().
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(SerponPioneerEntity entity) {
        return LOCATION;
    }
}
