/*
 * Draws the wilderness giant as a humanoid at 1.75 times model size with one fixed texture. On top
 * of the base model it stacks, in order, a skin body layer keyed by the string "wilderness_giant",
 * standard humanoid armor, and a truesight layer that takes no separate model.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.layer.TruesightLayer;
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

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_giant.png");

    public WildernessGiantRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelhumanoid<>(pContext.m_174023_(ModelLayers.f_171162_)), 0.9F);
        // Gets its own model instance from the same humanoid layer definition as the base, plus a
        // name string instead of a texture.
        this.m_115326_(new SkinEntityBodyLayer<>(this, new Modelhumanoid<>(pContext.m_174023_(ModelLayers.f_171162_)), "wilderness_giant"));
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
        this.m_115326_(new TruesightLayer<>(this));

    }

    /**
     * Scales by 1.75 before the superclass's step; a model 2 blocks tall draws 3.5 tall.
     */
    protected void m_7546_(WildernessGiantEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        pMatrixStack.m_85841_(1.75F, 1.75F, 1.75F);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    /**
     * Same texture for every giant, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(WildernessGiantEntity pEntity) {
        return LOCATION;
    }

}
