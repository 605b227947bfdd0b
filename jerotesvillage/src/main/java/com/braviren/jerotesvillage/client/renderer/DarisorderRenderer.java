/*
 * Renders the darisorder with no shadow and no death tip-over, plus a DarisorderGlowOtherBodyLayer
 * on a second model instance. The base texture switches to an ender variant when the mob's
 * displayed name matches one of three names.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.DarisorderGlowOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modeldarisorder;
import com.braviren.jerotesvillage.entity.Monster.Elite.DarisorderEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DarisorderRenderer extends MobRenderer<DarisorderEntity, Modeldarisorder<DarisorderEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/darisorder.png");
    private static final ResourceLocation ENDER_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/darisorder_darisender.png");
    public DarisorderRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modeldarisorder<>(pContext.m_174023_(Modeldarisorder.LAYER_LOCATION)), 0.0F);
        this.m_115326_(new DarisorderGlowOtherBodyLayer<>(this,new Modeldarisorder<>(pContext.m_174023_(Modeldarisorder.LAYER_LOCATION))));

    }

    @Override
    protected float m_6441_(DarisorderEntity mob) {
        // Returning 0 keeps the body upright while it dies, instead of tipping it over.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(DarisorderEntity darisorder) {
        // Formatting codes are stripped first, so a coloured or styled name tag still matches. The
        // comparison that follows is exact and case-sensitive, so "ender" or "Ender " keeps the
        // default texture.
        String s = ChatFormatting.m_126649_(darisorder.m_7755_().getString());
        return s != null && ("Ender".equals(s) || "Enderman".equals(s) || "Darisender".equals(s)) ? ENDER_LOCATION : LOCATION;
    }
}
