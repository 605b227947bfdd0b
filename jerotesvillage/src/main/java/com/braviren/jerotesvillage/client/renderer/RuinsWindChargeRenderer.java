/*
 * Draws the ruins wind charge projectile by hand rather than as a mob. Each frame it poses its
 * model from the entity's age and renders it half transparent, using a texture that scrolls over
 * time. It then hands off to the base renderer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.client.model.Modelruins_wind_charge;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.RuinsWindChargeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class RuinsWindChargeRenderer extends EntityRenderer<RuinsWindChargeEntity> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/ruins_wind_charge.png");
    /**
     * Built once in the constructor and reused for every wind charge this renderer draws, so
     * per-entity pose comes only from the animation call each frame.
     */
    private final Modelruins_wind_charge MODEL;

    public RuinsWindChargeRenderer(EntityRendererProvider.Context delegate) {
        super(delegate);
        MODEL = new Modelruins_wind_charge(delegate.m_174023_(Modelruins_wind_charge.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(RuinsWindChargeEntity windCharge, float yaw,
                       float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // Age in fractional ticks keeps motion smooth between game ticks; for example, f_19797_ of
        // 50 and partialTicks of 0.5 give 50.5.
        float f = (float)windCharge.f_19797_ + partialTicks;
        // The % 1.0 wraps the offset into the range 0 to under 1. For example, f of 50.5 gives
        // 1.515, which is kept as 0.515, so the scroll loops.
        VertexConsumer vertexconsumer = buffer.m_6299_(BravirenRenderType.flow(TEXTURE_LOCATION,xOffset(f) % 1.0F, 0));
        this.MODEL.m_6973_(windCharge,0,0,f, 0, 0);
        // No overlay, full RGB and an alpha of 0.5 make the model half transparent.
        this.MODEL.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.5F);
        // Called last so the inherited render can still do its shared work, such as the name tag.
        super.m_7392_(windCharge, yaw, partialTicks, poseStack, buffer, packedLight);
    }

    protected float xOffset(float ticks) {
        return ticks * 0.03F;
    }

    @Override
    public ResourceLocation m_5478_(RuinsWindChargeEntity windCharge) {
        return TEXTURE_LOCATION;
    }
}
