/*
 * Draws a fainter extra copy of the model for a VariantZsieinEntity while f_20919_ > 0 and
 * isWantAway() is true. It works like VariantZsieinBodyLayer but uses the m_110436_ render type
 * with zero offsets and a divisor of 600 for alpha. The layer's own model is synced from the
 * parent and animated each frame before drawing. The visibility test is the same m_20145_ /
 * m_91314_ check used by the other layers here.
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

public class VariantZsieinBodyOtherLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public VariantZsieinBodyOtherLayer(RenderLayerParent<T, M> renderLayerParent, M model, ResourceLocation textureLocation) {
        super(renderLayerParent);
        this.model = model;
        this.textureLocation = textureLocation;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        float f = (float)livingEntity.f_19797_ + partialTick;
        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag = minecraft.m_91314_(livingEntity)&& livingEntity.m_20145_();
        if (!livingEntity.m_20145_() || flag) {
            // The instanceof pattern guards the field accesses, so other entity types fall through
            // without drawing.
            if (livingEntity instanceof VariantZsieinEntity zsiein && zsiein.f_20919_ > 0 && zsiein.isWantAway()) {
                this.m_117386_().m_102624_(this.model);
                this.model.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTick);
                this.model.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // With the divisor at 600, a count of 60 gives 0.1 and 300 gives 0.5, a third of
                // the opacity VariantZsieinBodyLayer shows for the same count.
                float alpha = (float) livingEntity.f_20919_ / 600.0f;
                VertexConsumer ivertexbuilder = multiBufferSource.m_6299_(RenderType.m_110436_(this.textureLocation,0,0));
                this.model.m_7695_(poseStack, ivertexbuilder, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
            }
        }
    }


    /**
     * Linear scale by 0.004: an input of 250 returns 1.0 and 0 returns 0.
     */
    private float yOffset(float f) {
        return f * 0.004f;
    }
}
