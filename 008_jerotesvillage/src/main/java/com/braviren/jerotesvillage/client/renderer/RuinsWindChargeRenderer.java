/*
 * Draws the wind-charge projectile with a texture that scrolls over time. Each call to m_7392_
 * turns the entity's tick count plus partialTick into a horizontal offset. It then builds a flow
 * render type from TEXTURE_LOCATION with that offset, poses and draws the model, and hands off to
 * the base renderer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelruins_wind_charge;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.RuinsWindChargeEntity;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class RuinsWindChargeRenderer extends EntityRenderer<RuinsWindChargeEntity> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/ruins_wind_charge.png");
    private final Modelruins_wind_charge<RuinsWindChargeEntity> model;

    public RuinsWindChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelruins_wind_charge<>(context.m_174023_(Modelruins_wind_charge.LAYER_LOCATION));
    }

    public void m_7392_(RuinsWindChargeEntity entity, float entityYaw, float partialTick, PoseStack productStack, MultiBufferSource bufferSource, int packedLight) {
        // Adding partialTick to the whole-tick count f_19797_ makes the scroll move smoothly
        // between ticks instead of jumping once per tick.
        float f = (float)entity.f_19797_ + partialTick;
        // The % 1.0F wraps the offset into one texture width; for example f = 50 gives 50 * 0.03 =
        // 1.5, which is sent as 0.5.
        VertexConsumer vertexconsumer = bufferSource.m_6299_(BravirenVillageRenderType.flow(TEXTURE_LOCATION, this.xOffset(f) % 1.0F, 0.0F));
        // The model receives f as its only non-zero argument, so any motion it sets up follows the
        // same time value as the scroll.
        this.model.m_6973_(entity, 0.0F, 0.0F, f, 0.0F, 0.0F);
        this.model.m_7695_(productStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.5F);
        super.m_7392_(entity, entityYaw, partialTick, productStack, bufferSource, packedLight);
    }

    /**
     * Protected so a subclass can change the scroll rate; at 0.03 per tick the offset passes a
     * whole width about every 33.3 ticks.
     */
    protected float xOffset(float ticks) {
        return ticks * 0.03F;
    }

    @Override
    public ResourceLocation m_5478_(RuinsWindChargeEntity entity) {
        return TEXTURE_LOCATION;
    }
}
