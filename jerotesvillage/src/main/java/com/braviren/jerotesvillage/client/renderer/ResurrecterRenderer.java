/*
 * Renders the resurrecter as a 1.05-scale humanoid with armor and a separate eyes layer, and adds
 * a side-to-side roll while it walks. The roll runs after the base setup rotations and follows a
 * triangle wave of the walk position.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class ResurrecterRenderer extends HumanoidMobRenderer<ResurrecterEntity, Modelhumanoid<ResurrecterEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/resurrecter.png");
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/resurrecter_eye.png");

    public ResurrecterRenderer(EntityRendererProvider.Context productContext) {
        super(productContext,new Modelhumanoid<>(productContext.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // The armor layer uses two HumanoidArmorModel instances built from ModelLayers.f_171164_
        // and f_171165_, plus m_266367_ from the context.
        m_115326_(new HumanoidArmorLayer(this,new HumanoidArmorModel(productContext.m_174023_(ModelLayers.f_171164_)),new HumanoidArmorModel(productContext.m_174023_(ModelLayers.f_171165_)),productContext.m_266367_()));
        // The eyes layer gets its own humanoid model from the same layer as the body, so it lines
        // up with the base shape.
        m_115326_(new ResurrecterEyesLayer<>(this, new Modelhumanoid<>(productContext.m_174023_(ModelLayers.f_171162_)), EYE_LOCATION));
    }

    protected void m_7546_(ResurrecterEntity resurrecter, PoseStack productStack, float partialTick) {
        productStack.m_85841_(1.05F, 1.05F, 1.05F);
        super.m_7546_(resurrecter, productStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(ResurrecterEntity animal) {
        return LOCATION;
    }

    protected void m_7523_(ResurrecterEntity resurrecter, PoseStack productStack, float ageInTicks, float rotationYaw, float partialTick) {
        super.m_7523_(resurrecter, productStack, ageInTicks, rotationYaw, partialTick);
        // Sway sideways while walking
        if (!((double)resurrecter.f_267362_.m_267731_() < 0.01D)) {
            float f = resurrecter.f_267362_.m_267590_(partialTick) + 6.0F;
            // For non-negative f, f % 13 lies in [0, 13), its distance from 6.5 in [0, 6.5], and
            // f1 in [-1, 1], repeating every 13 units of f. For example, position 0 gives f = 6,
            // then |6 - 6.5| = 0.5, so f1 = (0.5 - 3.25) / 3.25 ≈ -0.85.
            float f1 = (Math.abs(f % 13.0F - 6.5F) - 3.25F) / 3.25F;
            // The 3.5 factor keeps the value passed to m_252977_ between -3.5 and 3.5; the example
            // above gives about -2.96.
            productStack.m_252781_(Axis.f_252403_.m_252977_(3.5F * f1));
        }
    }
}
