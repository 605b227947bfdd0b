/*
 * Adds a pulsing glow over a MerorCubeEntity and switches to a second glow texture when the
 * entity's name matches either of two literals. m_6494_ checks visibility, requires m_6084_ or an
 * f_20919_ above 15, and skips the sitting pose. It then poses this.model and draws the chosen
 * texture twice through two render types with an alpha that cycles every 40 ticks. Unlike the
 * champion glow, no tame or stand-tick condition applies.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorCubeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class MerorCubeGlowLayer<T extends MerorCubeEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;
    /**
     * Default glow texture; REDSTONE_GLOW_LOCATION replaces it for the two matching names.
     */
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/meror_cube_glow.png");
    private static final ResourceLocation REDSTONE_GLOW_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/meror_cube_redstone_cube_glow.png");

    public MerorCubeGlowLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean glowing = minecraft.m_91314_(livingEntity) && livingEntity.m_20145_();
        // Drawn when m_20145_ is false, or when it is true and m_91314_ also holds for the entity.
        if (!livingEntity.m_20145_() || glowing) {
            if (livingEntity.m_6084_() || livingEntity.f_20919_ > 15) {
                if (livingEntity.isInSittingPose()) {
                    return;
                }
                ResourceLocation resourceLocation = GLOW_LOCATION;
                // The name string is passed through ChatFormatting.m_126649_ before an exact,
                // case-sensitive comparison with the two literals.
                String name = ChatFormatting.m_126649_(livingEntity.m_7755_().getString());
                if("Redstone Cube".equals(name) || "红石怪".equals(name)) {
                    resourceLocation = REDSTONE_GLOW_LOCATION;
                }
                // Alpha pulses up and down over a 40 tick cycle
                float pulse = livingEntity.f_19797_ % 40 < 20 ? (float) (livingEntity.f_19797_ % 40 + 1) / 20f : (float) (40 - (livingEntity.f_19797_ % 40 + 1)) / 20f;
                float alpha = pulse / 2f + 0.5f;
                // The parent's state is passed to this.model and the model is posed before
                // drawing; the draws depend on this order.
                m_117386_().m_102624_(model);
                model.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTick);
                model.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110488_(resourceLocation));
                model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(livingEntity, 0.0F), 1.0F, 1.0F, 1.0F, alpha);
                // The second pass reuses the texture with alpha lowered by 0.5, so it stays
                // between 0 and 0.5.
                VertexConsumer vertexConsumer2 = multiBufferSource.m_6299_(RenderType.m_110473_(resourceLocation));
                model.m_7695_(poseStack, vertexConsumer2, packedLight, LivingEntityRenderer.m_115338_(livingEntity, 0.0F), 1.0F, 1.0F, 1.0F, alpha - 0.5f);
            }
        }
    }
}
