/*
 * Renders the flame wizard as a humanoid mob with a single base texture. A Modelserpon_other
 * overlay body using OTHER_LOCATION is layered first, then a humanoid armor layer. Entity state
 * has no effect on the texture chosen.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.OtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFlameWizardEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponFlameWizardRenderer extends HumanoidMobRenderer<SerponFlameWizardEntity, Modelhumanoid<SerponFlameWizardEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_flame_wizard.png");
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_flame_wizard_other.png");

    public SerponFlameWizardRenderer(EntityRendererProvider.Context context) {
        // The superclass receives the humanoid model built for ModelLayers.f_171162_ and a 0.5f
        // shadow radius.
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        // The overlay model is a new Modelserpon_other instance, kept apart from the main model
        // and paired with the _other texture.
        this.m_115326_(new OtherBodyLayer<>(this, new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION)), OTHER_LOCATION));
        // Added after the overlay, this armor layer uses separate models from
        // ModelLayers.f_171164_ and f_171165_ plus context.m_266367_().
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(SerponFlameWizardEntity entity) {
        return LOCATION;
    }
}
