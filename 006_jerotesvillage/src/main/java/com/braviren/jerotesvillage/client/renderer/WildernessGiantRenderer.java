/*
 * Draws the giant as a humanoid mob at 1.75 times size, with a skin layer keyed by
 * "wilderness_giant" and a standard armor layer on top. Layers run in the order added, so armor
 * draws after the skin.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Humanoid.WildernessGiant.WildernessGiantEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class WildernessGiantRenderer extends HumanoidMobRenderer<WildernessGiantEntity, Modelhumanoid<WildernessGiantEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wilderness_giant.png");
    public WildernessGiantRenderer(EntityRendererProvider.Context context) {
        // 0.9F is the shadow radius. The body and the skin layer each get their own model baked
        // from the same humanoid layer.
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.9F);
        this.m_115326_(new SkinEntityBodyLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), "wilderness_giant"));
        // The armor layer takes two armor models baked from separate layer locations, plus the
        // context's model manager.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }
    @Override
    protected void m_7546_(WildernessGiantEntity entity, PoseStack poseStack, float f) {
        // Scaling before the parent call enlarges the model and every layer, armor included, so a
        // two-block-tall body renders 3.5 blocks tall.
        poseStack.m_85841_(1.75F, 1.75F, 1.75F);
        super.m_7546_(entity, poseStack, f);
    }

    @Override
    public ResourceLocation m_5478_(WildernessGiantEntity giant) {
        return LOCATION;
    }
}
