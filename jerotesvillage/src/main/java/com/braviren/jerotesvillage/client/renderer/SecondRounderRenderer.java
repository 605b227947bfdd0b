/*
 * Renders the second rounder as a humanoid at 1.1 times size, with a skin body, worn armor and a
 * truesight effect layered over a base model whose texture is fixed.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.layer.TruesightLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderRenderer extends HumanoidMobRenderer<SecondRounderEntity, Modelhumanoid<SecondRounderEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/second_rounder.png");

    public SecondRounderRenderer(EntityRendererProvider.Context productContext) {
        // The shadow radius is 0.55F, and the base model comes from ModelLayers.f_171162_.
        super(productContext,new Modelhumanoid<>(productContext.m_174023_(ModelLayers.f_171162_)), 0.55F);
        // The body layer is keyed by the string second_rounder rather than a ResourceLocation, and
        // it gets its own humanoid model from the same layer.
        m_115326_(new SkinEntityBodyLayer<>(this, new Modelhumanoid<>(productContext.m_174023_(ModelLayers.f_171162_)),"second_rounder"));
        // Armor uses two HumanoidArmorModel instances built from ModelLayers.f_171164_ and
        // f_171165_, plus m_266367_ from the context.
        m_115326_(new HumanoidArmorLayer(this,new HumanoidArmorModel(productContext.m_174023_(ModelLayers.f_171164_)),new HumanoidArmorModel(productContext.m_174023_(ModelLayers.f_171165_)),productContext.m_266367_()));
        // TruesightLayer receives only the renderer and no model of its own.
        m_115326_(new TruesightLayer<>(this));
    }

    protected void m_7546_(SecondRounderEntity rounder, PoseStack productStack, float partialTick) {
        productStack.m_85841_(1.1F, 1.1F, 1.1F);
        super.m_7546_(rounder, productStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderEntity animal) {
        return LOCATION;
    }
}
