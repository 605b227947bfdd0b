/*
 * Draws one extra copy of the model whose opacity follows the entity's f_20919_ counter. It only
 * appears for a VariantZsieinEntity with f_20919_ > 0 and isWantAway() true, and only under the
 * visibility test shared by the other layers. The copy uses the layer's own model, synced from the
 * parent model and animated for the frame, with the constructor's texture.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Boss.Biome.VariantZsieinEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class VariantZsieinBodyLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public VariantZsieinBodyLayer(RenderLayerParent<T, M> renderLayerParent, M model, ResourceLocation textureLocation) {
        super(renderLayerParent);
        this.model = model;
        this.textureLocation = textureLocation;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        float f = (float)livingEntity.f_19797_ + partialTick;
        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag = minecraft.m_91314_(livingEntity)&& livingEntity.m_20145_();
        if (!livingEntity.m_20145_() || flag) {
            // The pattern match both checks the type and binds it, so any other LivingEntity
            // passed here draws nothing and cannot throw.
            if (livingEntity instanceof VariantZsieinEntity zsiein && zsiein.f_20919_ > 0 && zsiein.isWantAway()) {
                // The parent's properties and this frame's animation must be applied before
                // drawing, or the copy would lag the main body.
                this.m_117386_().m_102624_(this.model);
                this.model.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTick);
                this.model.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // Alpha grows linearly with f_20919_: 100 gives 0.5 and 200 gives 1.0. Nothing
                // caps it, so counts above 200 give values over 1.
                float alpha = (float) livingEntity.f_20919_ / 200.0f;
                VertexConsumer ivertexbuilder = multiBufferSource.m_6299_(RenderType.m_173235_(this.textureLocation));
                this.model.m_7695_(poseStack, ivertexbuilder, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
            }
        }
    }
}
