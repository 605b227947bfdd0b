/*
 * Renders the scaly bear at one of two sizes and with one of six textures, picked each frame from
 * its displayed name, isNoScale() and isSnow(). Tame and saddle layers each bake their own model
 * copy from the shared layer location and draw over whichever base texture was chosen.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.model.Modelscaly_bear;
import com.braviren.jerotesvillage.entity.Animal.ScalyBearEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class ScalyBearRenderer extends MobRenderer<ScalyBearEntity, Modelscaly_bear<ScalyBearEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/scaly_bear.png");
    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/scaly_bear_tame.png");
    private static final ResourceLocation SCALY_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/scaly_bear_scaly.png");
    private static final ResourceLocation SNOW_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/scaly_bear_snow.png");
    private static final ResourceLocation SCALY_SNOW_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/scaly_bear_scaly_snow.png");
    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/scaly_bear_saddle.png");

    public ScalyBearRenderer(EntityRendererProvider.Context delegate) {
        super(delegate, new Modelscaly_bear<>(delegate.m_174023_(Modelscaly_bear.LAYER_LOCATION)), 1.2F);
        this.m_115326_(new TameLayer(this, new Modelscaly_bear<>(delegate.m_174023_(Modelscaly_bear.LAYER_LOCATION)), TAME_LOCATION));
        this.m_115326_(new SaddleLayer(this, new Modelscaly_bear<>(delegate.m_174023_(Modelscaly_bear.LAYER_LOCATION)), SADDLE_LOCATION));
    }

    @Override
    protected void m_7546_(ScalyBearEntity entity, PoseStack poseStack, float partialTick) {
        // Snow bears are drawn at 1.4 times size and all others at 1.3. The factor is applied
        // before the inherited step, so the tame and saddle layers scale along with the body.
        if (entity.isSnow()) {
            poseStack.m_85841_(1.4F, 1.4F, 1.4F);
        } else {
            poseStack.m_85841_(1.3F, 1.3F, 1.3F);
        }
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(ScalyBearEntity entity) {
        // The displayed name has formatting codes stripped first, so a styled name still meets the
        // exact, case-sensitive comparisons below. These two name checks take priority over every
        // other state, including the snow and scale flags.
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());
        if ("First".equals(s)) {
            return new ResourceLocation("jerotesvillage","textures/entity/scaly_bear_first.png");
        }
        if ("Second".equals(s)) {
            return new ResourceLocation("jerotesvillage","textures/entity/scaly_bear_second.png");
        }
        // When isNoScale() is false the scaly textures apply: a snow bear gets SCALY_SNOW_LOCATION
        // and any other gets SCALY_LOCATION. Only when it is true do the plain snow or base
        // textures below apply.
        if(!entity.isNoScale()) {
            return entity.isSnow() ? SCALY_SNOW_LOCATION : SCALY_LOCATION;
        }
        return entity.isSnow() ? SNOW_LOCATION : LOCATION;
    }

}
