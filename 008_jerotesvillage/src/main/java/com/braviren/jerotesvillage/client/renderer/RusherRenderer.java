/*
 * Renders the rusher mob at 1.4 times model size, with tame, saddle and armor overlays stacked on
 * the base model. The base texture never changes, so the tamed and saddled looks come only from
 * the added layers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.RusherArmorLayer;
import com.braviren.jerotesvillage.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.model.Modelrusher;
import com.braviren.jerotesvillage.entity.Animal.RusherEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class RusherRenderer extends MobRenderer<RusherEntity, Modelrusher<RusherEntity>> {
    private static final ResourceLocation RUSHER_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/rusher.png");
    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/rusher_tame.png");

    public RusherRenderer(EntityRendererProvider.Context productContext) {
        // The 1.2F goes to MobRenderer's shadow radius; the tame and saddle layers below each
        // build their own Modelrusher from the same layer location rather than sharing this one.
        super(productContext, new Modelrusher<>(productContext.m_174023_(Modelrusher.LAYER_LOCATION)), 1.2F);
        m_115326_(new TameLayer<>(this,new Modelrusher<>(productContext.m_174023_(Modelrusher.LAYER_LOCATION)), TAME_LOCATION));
        m_115326_(new SaddleLayer<>(this,new Modelrusher<>(productContext.m_174023_(Modelrusher.LAYER_LOCATION)),new ResourceLocation("jerotesvillage","textures/entity/rusher_saddle.png")));
        // RusherArmorLayer is given m_174027_ from the context instead of a model.
        m_115326_(new RusherArmorLayer(this, productContext.m_174027_()));
    }

    protected void m_7546_(RusherEntity rusher, PoseStack productStack, float partialTick) {
        // Scaling before calling super means every transform and layer drawn after it in this pass
        // uses the enlarged size.
        productStack.m_85841_(1.4F, 1.4F, 1.4F);
        super.m_7546_(rusher, productStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(RusherEntity rusher) {
        return RUSHER_LOCATION;
    }
}
