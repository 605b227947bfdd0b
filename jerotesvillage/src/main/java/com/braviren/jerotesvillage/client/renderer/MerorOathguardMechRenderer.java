/*
 * Renders the mech mob with its own model, a 0.65 shadow radius and a fixed texture. It scales the
 * whole body by 1.1 and stacks several layers on it: a glow layer, a worn-head-item layer, an
 * elytra layer, a held-item layer and a humanoid armor layer. Layers draw with the same pose the
 * body uses, so the scale applies to all of them.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.SpecialItemInHandLayer;
import com.braviren.jerotesvillage.client.layer.MerorOathguardMechGlowLayer;
import com.braviren.jerotesvillage.client.model.Modelmeror_oathguard_mech;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorOathguardMechEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class MerorOathguardMechRenderer extends MobRenderer<MerorOathguardMechEntity, Modelmeror_oathguard_mech<MerorOathguardMechEntity>> {
    private static final ResourceLocation LOCATION =
            new ResourceLocation("jerotesvillage", "textures/entity/meror_machine/meror_oathguard_mech.png");


    public MerorOathguardMechRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelmeror_oathguard_mech<>(context.m_174023_(Modelmeror_oathguard_mech.LAYER_LOCATION)), 0.65f);
        // The glow layer gets its own model instance, baked from the same layer location as the
        // body model.
        this.m_115326_(new MerorOathguardMechGlowLayer<>(this, new Modelmeror_oathguard_mech<>(context.m_174023_(Modelmeror_oathguard_mech.LAYER_LOCATION))));
        this.m_115326_(new CustomHeadLayer(this, context.m_174027_(), 1,1,1, context.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, context.m_174027_()));
        this.m_115326_(new SpecialItemInHandLayer<>(this, context.m_234598_()));
        // Armor uses two humanoid armor models baked from two standard model layers, plus the
        // context's texture atlas for armor trims.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    protected void m_7546_(MerorOathguardMechEntity entity, PoseStack matrixStackIn, float partialTickTime) {
        float f = 1.1F;
        // The scale is applied before the superclass call, so the body and every layer come out
        // 1.1 times larger.
        matrixStackIn.m_85841_(f, f, f);
        super.m_7546_(entity, matrixStackIn, partialTickTime);
    }

    @Override
    protected float m_6441_(MerorOathguardMechEntity entity) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(MerorOathguardMechEntity entity) {
        return LOCATION;
    }
}
