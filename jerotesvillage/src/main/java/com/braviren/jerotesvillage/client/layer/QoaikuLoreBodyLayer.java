/*
 * Draws an extra "old lore" texture over a QoaikuEntity. It draws when the entity's name, after
 * formatting is removed, is exactly "Old Lore". It also draws when WeatherEvent.isNewYearsDay()
 * and OtherMainConfig.SpecialDay are both true. Once either condition holds, the usual visibility
 * gate applies: m_20145_ must be false, or m_91314_ must also hold. The layer model is synced from
 * the parent model and posed before the draw, so the texture follows the body.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Humanoid.Qoaiku.QoaikuEntity;
import com.braviren.jerotesvillage.event.WeatherEvent;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class QoaikuLoreBodyLayer<T extends QoaikuEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation QOAIKU_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/qoaiku/qoaiku_old_lore.png");

    /**
     * Caller-supplied model, synced from the parent model and posed each frame before drawing.
     */
    private final EntityModel<T> model;

    public QoaikuLoreBodyLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel) {
        super(renderLayerParent);
        this.model = layerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T qoaiku, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        String name = qoaiku.m_7755_().getString();
        // Formatting is removed with ChatFormatting.m_126649_ before the comparison, so a coloured
        // or styled name still matches.
        name = ChatFormatting.m_126649_(name);
        // The date-based case needs both the date check and the config flag; the name-based case
        // works on any day.
        boolean isUsing1 = WeatherEvent.isNewYearsDay() && OtherMainConfig.SpecialDay;
        // equals is exact and case-sensitive, so "old lore" or "Old Lore " does not count.
        boolean isUsing2 = "Old Lore".equals(name);
        if (isUsing1 || isUsing2) {
            boolean shouldSeeInvisible = minecraft.m_91314_(qoaiku) && qoaiku.m_20145_();
            if (!qoaiku.m_20145_() || shouldSeeInvisible) {
                m_117386_().m_102624_(this.model);
                this.model.m_6839_(qoaiku, limbSwing, limbSwingAmount, partialTick);
                this.model.m_6973_(qoaiku, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // The render type comes from BravirenVillageRenderType.m_110473_, not from the
                // vanilla RenderType.
                VertexConsumer vertexConsumer = multiBufferSource.m_6299_(BravirenVillageRenderType.m_110473_(QOAIKU_LOCATION));
                // White multipliers and alpha 1.0 draw the texture untinted.
                this.model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(qoaiku, 0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }

    }

    /**
     * Scales a value by 0.08; for example, 10 gives 0.8.
     */
    private float xOffset(float value) {
        return value * 0.08F;
    }
}
