/*
 * Draws an extra translucent body over a VariantZsieinEntity, fading with its f_20919_ counter. It
 * draws only while that counter is above zero and isWantAway() is true. Invisible entities are
 * skipped unless Minecraft's m_91314_ check also holds for them. Nothing is drawn for any other
 * entity type, even though the generic bound admits any LivingEntity.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Boss.biome.VariantZsieinEntity;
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
    private final EntityModel<T>model;
    private final ResourceLocation textureLocation;


    public VariantZsieinBodyLayer(RenderLayerParent<T, M> renderLayerParent, M bodyModel, ResourceLocation resourceLocation) {
        super(renderLayerParent);
        model = bodyModel;
        textureLocation = resourceLocation;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        float f = pLivingEntity.f_19797_ + pPartialTicks;
        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag1 = minecraft.m_91314_(pLivingEntity) && pLivingEntity.m_20145_();

        if (pLivingEntity.m_20145_() && !flag1) {
            return;
        }

        // Other LivingEntity types pass the generic bound but never reach the drawing code.
        if(pLivingEntity instanceof VariantZsieinEntity zsiein) {
            if(zsiein.f_20919_ > 0){
                if(zsiein.isWantAway()){
                    // Copies the parent model's state and reruns prepare and animation steps, so
                    // the overlay lines up with the body drawn underneath.
                    m_117386_().m_102624_(model);
                    model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTicks);
                    model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
                    // Alpha grows linearly with the counter: 20 gives 0.1 and 100 gives 0.5, while
                    // values past 200 give more than 1.
                    float f3 = (pLivingEntity.f_20919_) / 200F;
                    VertexConsumer vertexconsumer1 = multiBufferSource.m_6299_(RenderType.m_173235_(textureLocation));
                    model.m_7695_(poseStack, vertexconsumer1, pPackedLight, OverlayTexture.f_118083_, 1, 1, 1, f3);
                }
            }
        }
    }
}
