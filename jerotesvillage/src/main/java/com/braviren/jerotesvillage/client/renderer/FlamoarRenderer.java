/*
 * Renders the flamoar at 1.35 times model size, with no shadow, full block light and no death
 * tip-over. A GlowOtherBodyLayer draws the glow texture over a second model instance. A
 * FlamoarItemInHandLayer, given the context's item-in-hand renderer, shows held items.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.FlamoarItemInHandLayer;
import com.braviren.jerotesvillage.client.layer.GlowOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelflamoar;
import com.braviren.jerotesvillage.entity.Neutral.FlamoarEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FlamoarRenderer extends MobRenderer<FlamoarEntity, Modelflamoar<FlamoarEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/flamoar.png");
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/flamoar_glow.png");

    public FlamoarRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelflamoar<>(context.m_174023_(Modelflamoar.LAYER_LOCATION)), 0.0F);
        this.m_115326_(new GlowOtherBodyLayer<>(this,new Modelflamoar<>(context.m_174023_(Modelflamoar.LAYER_LOCATION)), GLOW_LOCATION));
        this.m_115326_(new FlamoarItemInHandLayer<>(this,context.m_234598_()));
    }

    @Override
    protected void m_7546_(FlamoarEntity mobEntity, PoseStack matrixStackIn, float partialTickTime) {
        // Scaling before super.scale enlarges the base model and every layer, because all of them
        // are drawn in the same pose.
        matrixStackIn.m_85841_(1.35F, 1.35F, 1.35F);
        super.m_7546_(mobEntity, matrixStackIn, partialTickTime);
    }

    @Override
    protected float m_6441_(FlamoarEntity pLivingEntity) {
        // Returning 0 keeps the body upright while it dies.
        return 0.0F;
    }
    @Override
    protected int m_6086_(FlamoarEntity entity, BlockPos pPos) {
        // 15 keeps the body at full brightness regardless of the block light around it.
        return 15;
    }
    @Override
    public ResourceLocation m_5478_(FlamoarEntity entity) {
        // The base texture never varies; the glow is supplied separately by the layer.
        return LOCATION;
    }
}
