/*
 * Draws the boss show entity as the ominous banner projection at half size with no shadow. The
 * base texture comes first, then a GlowOtherBodyLayer that draws the banner texture on a second
 * model instance.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.GlowOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelominous_banner_projection;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntityOminousBannerProjectionRenderer extends LivingEntityRenderer<BossShowEntity, Modelominous_banner_projection<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/ominous_banner_projection.png");
    /**
     * Banner texture, used only by the glow layer; the base model keeps LOCATION.
     */
    private static final ResourceLocation BANNER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/ominous_banner_projection_banner.png");

    public BossShowEntityOminousBannerProjectionRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0.0F, so no shadow is drawn.
        super(context, new Modelominous_banner_projection<>(context.m_174023_(Modelominous_banner_projection.LAYER_LOCATION)), 0.0F);
        // The layer has its own model instance, baked from the same layer location, so posing it
        // leaves the main model untouched.
        this.m_115326_(new GlowOtherBodyLayer<>(this, new Modelominous_banner_projection(context.m_174023_(Modelominous_banner_projection.LAYER_LOCATION)), BANNER_LOCATION));
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos blockPos) {
        // Returns 9 for every entity and position.
        return 9;
    }

    @Override
    protected void m_7546_(BossShowEntity ominousBannerProjectionEntity, PoseStack poseStack, float partialTick) {
        // 0.5 on all three axes halves the projection's drawn size. The super call afterwards
        // still applies any inherited transform.
        float f = 0.5F;
        poseStack.m_85841_(f, f, f);
        super.m_7546_(ominousBannerProjectionEntity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
