/*
 * Draws ScalyBearEntity with a Modelscaly_bear and two extra layers. A SaddleLayer uses a second
 * baked model and SADDLE_LOCATION, and a ScalyBearArmorLayer is built from the context's m_174027_
 * result. m_7546_ applies 1.3 on every axis before the inherited step. m_5478_ picks a texture on
 * each call: two exact name matches take priority, then isNoScale chooses between the plain and
 * the scaly texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ScalyBearArmorLayer;
import com.braviren.jerotesvillage.client.model.Modelscaly_bear;
import com.braviren.jerotesvillage.entity.Animal.ScalyBearEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class ScalyBearRenderer extends MobRenderer<ScalyBearEntity, Modelscaly_bear<ScalyBearEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/scaly_bear.png");
    private static final ResourceLocation SCALY_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/scaly_bear_scaly.png");
    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/scaly_bear_saddle.png");

    public ScalyBearRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelscaly_bear<>(context.m_174023_(Modelscaly_bear.LAYER_LOCATION)), 1.2F);
        m_115326_((RenderLayer)(new SaddleLayer<>(this, new Modelscaly_bear<>(context.m_174023_(Modelscaly_bear.LAYER_LOCATION)), SADDLE_LOCATION)));
        m_115326_(new ScalyBearArmorLayer(this, context.m_174027_()));
    }

    @Override
    protected void m_7546_(ScalyBearEntity entity, PoseStack pPoseStack, float partialTick) {
        pPoseStack.m_85841_(1.3F, 1.3F, 1.3F);
        super.m_7546_(entity, pPoseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(ScalyBearEntity pEntity) {
        // Name-tagged bears use special textures
        String s = ChatFormatting.m_126649_(pEntity.m_7755_().getString());
        // The comparison uses the string returned by ChatFormatting.m_126649_, not the raw name.
        // equals is case-sensitive and exact, so "first" or "First " does not match. Putting the
        // literal first means a null s simply fails the test instead of throwing.
        if ("First".equals(s)) {
            // The two named cases build a new ResourceLocation on every call, unlike the static
            // fields used for the other two outcomes.
            return new ResourceLocation("jerotesvillage:textures/entity/scaly_bear_first.png");
        } else if ("Second".equals(s)) {
            return new ResourceLocation("jerotesvillage:textures/entity/scaly_bear_second.png");
        }
        // Only bears whose name matched neither string reach this point, so a bear named "First"
        // gets its special texture even when isNoScale is true. Here, isNoScale true gives
        // LOCATION and false gives SCALY_LOCATION.
        if(pEntity.isNoScale()){
            return LOCATION;
        }
        return SCALY_LOCATION;
    }
}
