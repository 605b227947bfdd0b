/*
 * Draws the humanoid Meror with a Modelhumanoid baked from ModelLayers.f_171162_, enlarged by 5%.
 * Two layers are stacked on top of the base model, in the order they are added in the constructor.
 * The first is a SkinEntityBodyLayer keyed "second_rounder". The second is a HumanoidArmorLayer
 * built from two HumanoidArmorModel instances and the context's m_266367_ result. The base texture
 * is fixed.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class MerorRenderer extends HumanoidMobRenderer<MerorEntity, Modelhumanoid<MerorEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/meror.png");

    public MerorRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.53f);
        // The layer is given a second Modelhumanoid from the same layer location, so it holds a
        // model object separate from the main renderer's.
        this.m_115326_(new SkinEntityBodyLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), "second_rounder"));
        // The two armor models come from different layer locations, f_171164_ and f_171165_, and
        // the layer receives them in that order.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    protected void m_7546_(MerorEntity entity, PoseStack poseStack, float partialTicks) {
        // A factor of 1.05 on all three axes makes the Meror 5% larger. It is applied before the
        // parent's own m_7546_ runs.
        poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        super.m_7546_(entity, poseStack, partialTicks);
    }

    @Override
    public ResourceLocation m_5478_(MerorEntity entity) {
        return LOCATION;
    }
}
