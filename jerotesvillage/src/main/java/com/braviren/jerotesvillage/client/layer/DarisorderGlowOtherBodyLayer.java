/*
 * Draws one extra textured pass of any living entity's model, with an alternate texture for three
 * display names. The parent model's state is copied into this layer's model, which is posed again
 * with the frame's animation inputs. The model is then drawn through m_110436_ with both float
 * arguments 0 and full white tint and alpha.
 */
package com.braviren.jerotesvillage.client.layer;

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
import net.minecraft.world.entity.LivingEntity;

public class DarisorderGlowOtherBodyLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/darisorder_glow.png");
    private static final ResourceLocation ENDER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/darisorder_darisender_glow.png");

    public DarisorderGlowOtherBodyLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Draws when m_20145_ is false, or when both m_20145_ and m_91314_ are true; in every
        // other case nothing is drawn.
        boolean flag = minecraft.m_91314_(entity) && entity.m_20145_();
        if (!entity.m_20145_() || flag) {
            this.m_117386_().m_102624_(this.model);
            ResourceLocation resourceLocation = GLOW_LOCATION;
            // Formatting codes are stripped with ChatFormatting.m_126649_ before the comparison,
            // so a coloured name still matches. The equals checks are exact and case-sensitive, so
            // "ender" keeps the default texture.
            String name = ChatFormatting.m_126649_(entity.m_7755_().getString());
            if ("Ender".equals(name) || "Enderman".equals(name) || "Darisender".equals(name)) {
                resourceLocation = ENDER_LOCATION;
            }
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer ivertexbuilder = multiBufferSource.m_6299_(RenderType.m_110436_(resourceLocation, 0.0f, 0.0f));
            // Tint and alpha are fixed at 1, so the texture is drawn as stored, with no pulse.
            this.model.m_7695_(poseStack, ivertexbuilder, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
