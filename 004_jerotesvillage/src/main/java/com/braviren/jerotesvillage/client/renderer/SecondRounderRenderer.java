/*
 * Draws SecondRounderEntity as a humanoid mob. The main Modelhumanoid and a SkinEntityBodyLayer
 * are both baked from ModelLayers.f_171162_. A HumanoidArmorLayer gets two armor models, baked
 * from f_171164_ and f_171165_, plus the context's m_266367_ result. m_7546_ applies 1.1 on every
 * axis before the inherited step, and m_5478_ returns one fixed texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderRenderer extends HumanoidMobRenderer<SecondRounderEntity, Modelhumanoid<SecondRounderEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder.png");

    public SecondRounderRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.55F);
        // Passes the id string "second_rounder" together with a separate Modelhumanoid baked from
        // the same layer as the main model.
        m_115326_(new SkinEntityBodyLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), "second_rounder"));
        // The raw HumanoidModel casts let the two HumanoidArmorModel instances fit
        // HumanoidArmorLayer's constructor. The two are passed positionally, so swapping the
        // f_171164_ and f_171165_ models swaps the roles the layer gives them.
        m_115326_(new HumanoidArmorLayer(this, (HumanoidModel) new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), (HumanoidModel) new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));

    }
    @Override
    protected void m_7546_(SecondRounderEntity entity, PoseStack pPoseStack, float partialTick) {
        pPoseStack.m_85841_(1.1F, 1.1F, 1.1F);
        super.m_7546_(entity, pPoseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderEntity pEntity) {
        return LOCATION;
    }
}
