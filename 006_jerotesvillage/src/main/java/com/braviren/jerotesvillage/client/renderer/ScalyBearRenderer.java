/*
 * Draws the scaly bear with a saddle layer and chooses its texture from the entity's display name
 * first and its scale flag second. The constructor bakes two separate model instances from the
 * same layer location, one for the body and one for the saddle layer. m_7546_ enlarges the pose by
 * 1.3 before the superclass step.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelscaly_bear;
import com.braviren.jerotesvillage.entity.Animal.ScalyBearEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class ScalyBearRenderer extends MobRenderer<ScalyBearEntity, Modelscaly_bear<ScalyBearEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/scaly_bear.png");
    private static final ResourceLocation SCALY_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/scaly_bear_scaly.png");
    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/scaly_bear_saddle.png");

    public ScalyBearRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelscaly_bear<>(context.m_174023_(Modelscaly_bear.LAYER_LOCATION)), 1.2F);
        // The saddle layer gets its own model instance, not the renderer's, and draws with
        // SADDLE_LOCATION.
        this.m_115326_(new SaddleLayer<>(this, new Modelscaly_bear<>(context.m_174023_(Modelscaly_bear.LAYER_LOCATION)), SADDLE_LOCATION));
    }

    @Override
    protected void m_7546_(ScalyBearEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(1.3F, 1.3F, 1.3F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(ScalyBearEntity entity) {
        // The name text is passed through ChatFormatting.m_126649_ before the comparison, and the
        // match is exact and case-sensitive.
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // Name checks come before the isNoScale flag, so a bear named "First" or "Second" gets its
        // named texture whatever the flag says. These two branches build a new ResourceLocation on
        // each call.
        if ("First".equals(s)) {
            return new ResourceLocation("jerotesvillage:textures/entities/scaly_bear_first.png");
        } else if ("Second".equals(s)) {
            return new ResourceLocation("jerotesvillage:textures/entities/scaly_bear_second.png");
        } else {
            // Without a matching name, the scaled texture is used unless isNoScale() is true.
            return !entity.isNoScale() ? SCALY_LOCATION : LOCATION;
        }
    }
}
