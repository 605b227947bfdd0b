/*
 * Draws every SerponEntity with one shared humanoid model and picks a texture from the entity's
 * concrete class. The constructor stacks three layers on the base model: two custom body layers
 * and an armor layer. Each of them gets its own model instance. Elite serpons may also keep their
 * name visible for a short window once f_20919_ starts counting.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SerponGlowBodyLayer;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.client.layer.SerponOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponColonialSoldierEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFlameWizardEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponIntruderEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponPioneerEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponRioterEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponRenderer extends HumanoidMobRenderer<SerponEntity, Modelhumanoid<SerponEntity>> {

    /**
     * Default texture, returned by m_5478_ for a SerponEntity that matches none of the five
     * subclass checks.
     */
    private static final ResourceLocation SERPON_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon.png");
    private static final ResourceLocation SERPON_RIOTER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_rioter.png");
    private static final ResourceLocation SERPON_PIONEER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_pioneer.png");
    private static final ResourceLocation SERPON_COLONIAL_SOLDIER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_colonial_soldier.png");
    private static final ResourceLocation SERPON_FLAME_WIZARD_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_flame_wizard.png");
    private static final ResourceLocation SERPON_INTRUDER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_intruder.png");

    public SerponRenderer(EntityRendererProvider.Context context) {
        // 0.55F is the shadow radius passed to HumanoidMobRenderer. The base model and the glow
        // layer both read Modelhumanoid.LAYER_LOCATION but get separate instances.
        super(context, new Modelhumanoid<>(context.m_174023_(Modelhumanoid.LAYER_LOCATION)), 0.55F);
        this.m_115326_(new SerponOtherBodyLayer<>(this, new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION))));
        this.m_115326_(new SerponGlowBodyLayer<>(this, new Modelhumanoid<>(context.m_174023_(Modelhumanoid.LAYER_LOCATION))));
        // The armor layer takes two HumanoidArmorModel instances, one from each of the two vanilla
        // armor model layers, plus a value taken from the context.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    protected float m_6441_(SerponEntity entity) {
        return 0.0F;
    }

    // Elite entities keep their name shown during the first death ticks
    @Override
    protected boolean m_5936_(SerponEntity entity) {
        // The elite branch needs all three conditions at once. For example, an elite with f_20919_
        // of 5 gives true, while 0 or 21 falls back to the superclass result, which can still
        // return true on its own.
        return ((entity.f_20919_ > 0) && (entity.f_20919_ <= 20) && entity instanceof EliteEntity) || super.m_5936_(entity);
    }

    @Override
    public ResourceLocation m_5478_(SerponEntity entity) {
        // Checks run top to bottom and the first matching instanceof wins. A class extending two
        // of these would get the earlier texture. For example, a SerponPioneerEntity fails the
        // rioter check and returns serpon_pioneer.png.
        if (entity instanceof SerponRioterEntity) {
            return SERPON_RIOTER_LOCATION;
        } else if (entity instanceof SerponPioneerEntity) {
            return SERPON_PIONEER_LOCATION;
        } else if (entity instanceof SerponColonialSoldierEntity) {
            return SERPON_COLONIAL_SOLDIER_LOCATION;
        } else if (entity instanceof SerponFlameWizardEntity) {
            return SERPON_FLAME_WIZARD_LOCATION;
        } else if (entity instanceof SerponIntruderEntity) {
            return SERPON_INTRUDER_LOCATION;
        }
        return SERPON_LOCATION;
    }
}
