/*
 * Renders SerponFireApostleEntity like the colonial soldier renderer, but with its own textures,
 * an added SerponGlowBodyLayer and two overrides. m_6441_ returns 0 for every entity, and m_5936_
 * adds a window on f_20919_ to the parent's condition.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.OtherBodyLayer;
import com.braviren.jerotesvillage.client.layer.SerponGlowBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFireApostleEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponFireApostleRenderer extends HumanoidMobRenderer<SerponFireApostleEntity, Modelhumanoid<SerponFireApostleEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_fire_apostle.png");

    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_fire_apostle_other.png");

    public SerponFireApostleRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        this.m_115326_(new OtherBodyLayer<>(this, new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION)), OTHER_LOCATION));
        // The glow layer gets a separate Modelhumanoid from the same layer as the main model; it
        // takes no texture argument here.
        this.m_115326_(new SerponGlowBodyLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_))));
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    public ResourceLocation m_5478_(SerponFireApostleEntity pEntity) {
            return LOCATION;
    }

    protected float m_6441_(SerponFireApostleEntity entity) {
        return 0.0F;
    }

    protected boolean m_5936_(SerponFireApostleEntity pLivingBase) {
        // && binds tighter than ||, so this is true when f_20919_ is from 1 to 20 inclusive, or
        // whenever the parent returns true; for example, 21 falls back to the parent alone.
        return pLivingBase.f_20919_ > 0 && pLivingBase.f_20919_ <= 20 || super.m_5936_(pLivingBase);
    }

}
