/*
 * Renders SerponColonialSoldierEntity as a humanoid with a fixed texture, a shadow radius of 0.5,
 * an extra body part drawn from Modelserpon_other with its own texture, and armor. No size or
 * rotation hooks are overridden, so the parent's defaults apply.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.OtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponColonialSoldierEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponColonialSoldierRenderer extends HumanoidMobRenderer<SerponColonialSoldierEntity, Modelhumanoid<SerponColonialSoldierEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_colonial_soldier.png");

    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_colonial_soldier_other.png");

    public SerponColonialSoldierRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // The other-body layer is added before the armor layer, so it is drawn first each frame.
        this.m_115326_(new OtherBodyLayer<>(this, new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION)), OTHER_LOCATION));
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    public ResourceLocation m_5478_(SerponColonialSoldierEntity pEntity) {
            // The same texture is returned for every entity regardless of state.
            return LOCATION;
    }

}
