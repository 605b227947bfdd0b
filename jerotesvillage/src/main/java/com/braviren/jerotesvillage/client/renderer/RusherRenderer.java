/*
 * Draws RusherEntity with a Modelrusher baked from its LAYER_LOCATION and adds two layers. The
 * first is a SaddleLayer on a second Modelrusher with the rusher saddle texture. The second is a
 * RusherArmorLayer given the context's m_174027_ result. m_7546_ applies 1.4 on every axis before
 * the inherited step, and m_5478_ returns one fixed base texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.RusherArmorLayer;
import com.braviren.jerotesvillage.client.model.Modelrusher;
import com.braviren.jerotesvillage.entity.Animal.RusherEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class RusherRenderer extends MobRenderer<RusherEntity, Modelrusher<RusherEntity>> {
    private static final ResourceLocation RUSHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/rusher.png");

    public RusherRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelrusher<RusherEntity>(context.m_174023_(Modelrusher.LAYER_LOCATION)), 1.2F);
        // The raw RenderLayer cast lets the generic SaddleLayer pass m_115326_'s type check. The
        // saddle texture is built inline here rather than held in a static field like
        // RUSHER_LOCATION.
        this.m_115326_((RenderLayer)(new SaddleLayer<>(this,
                new Modelrusher<RusherEntity>(context.m_174023_(Modelrusher.LAYER_LOCATION)),
                new ResourceLocation("jerotesvillage:textures/entity/rusher_saddle.png"))));
        m_115326_(new RusherArmorLayer(this, context.m_174027_()));
    }

    @Override
    protected void m_7546_(RusherEntity entity, PoseStack pPoseStack, float partialTick) {
        pPoseStack.m_85841_(1.4F, 1.4F, 1.4F);
        super.m_7546_(entity, pPoseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(RusherEntity pEntity) {
        return RUSHER_LOCATION;
    }
}
