/*
 * Renders the scaly bear at 1.3 times size with tame and saddle overlays, choosing its base
 * texture from the entity's name first and then from its scale and snow flags. Two exact names
 * override every other look. Otherwise isNoScale and isSnow together select one of four textures.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.TameLayer;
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

    public ScalyBearRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 1.2F; the tame and saddle layers each build a separate
        // Modelscaly_bear from the same layer location.
        super(context, new Modelscaly_bear<>(context.m_174023_(Modelscaly_bear.LAYER_LOCATION)), 1.2F);
        m_115326_(new TameLayer<>(this,new Modelscaly_bear<>(context.m_174023_(Modelscaly_bear.LAYER_LOCATION)), TAME_LOCATION));
        m_115326_(new SaddleLayer<>(this,new Modelscaly_bear<>(context.m_174023_(Modelscaly_bear.LAYER_LOCATION)), SADDLE_LOCATION));
    }

    protected void m_7546_(ScalyBearEntity entity, PoseStack productStack, float partialTick) {
        // The scale is applied before super so it carries into the base transforms and the layers
        // drawn after it.
        productStack.m_85841_(1.3F, 1.3F, 1.3F);
        super.m_7546_(entity, productStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(ScalyBearEntity entity) {
        // Special textures chosen by the entity's plain name
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // The name passes through ChatFormatting.m_126649_ before comparing. The comparison is
        // case-sensitive, so "first" does not match, and calling equals on the literal returns
        // false rather than throwing if s is null.
        if("First".equals(s)){
            // These two named branches build a new ResourceLocation on every call instead of using
            // a constant.
            return new ResourceLocation("jerotesvillage","textures/entity/scaly_bear_first.png");
        } else if("Second".equals(s)){
            return new ResourceLocation("jerotesvillage","textures/entity/scaly_bear_second.png");
        } else if(!entity.isNoScale()){
            return entity.isSnow() ? SCALY_SNOW_LOCATION : SCALY_LOCATION;
        } else {
            return entity.isSnow() ? SNOW_LOCATION : LOCATION;
        }
    }

}
