/*
 * Draws SerponFireApostleEntity with its own model, one fixed texture and four layers added in
 * order: custom head, elytra, SedimentItemInHandLayer and humanoid armor. Each override returns a
 * constant, so no entity state changes how the base model is drawn here.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SedimentItemInHandLayer;
import com.braviren.jerotesvillage.client.model.Modelserpon_fire_apostle;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFireApostleEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponFireApostleRenderer
        extends MobRenderer<SerponFireApostleEntity, Modelserpon_fire_apostle<SerponFireApostleEntity>>
{
    private static final ResourceLocation SERPON_FIRE_APOSTLE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/serpon_fire_apostle.png");


    public SerponFireApostleRenderer(EntityRendererProvider.Context context) {
        // The 0.5F given to the parent is the shadow radius.
        super(context, new Modelserpon_fire_apostle<>(context.m_174023_(Modelserpon_fire_apostle.LAYER_LOCATION)), 0.5F);
        // The head layer is given 1.0 on all three axes, so head items are drawn at their normal
        // size.
        this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), 1.0F, 1.0F, 1.0F, context.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, context.m_174027_()));
        this.m_115326_(new SedimentItemInHandLayer<>(this, context.m_234598_()));
        // The armor layer gets two separate armor models baked from two different ModelLayers
        // entries.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));

    }
    @Override
    protected float m_6441_(SerponFireApostleEntity entity) {
        // Returns 0 for every entity, whatever its state.
        return 0f;
    }

    @Override
    public ResourceLocation m_5478_(SerponFireApostleEntity mob) {
        // Every instance gets this texture, with no config switch and no null.png fallback.
        return SERPON_FIRE_APOSTLE_LOCATION;
    }
}
