/*
 * Draws a fading extra body over a VariantZsieinEntity during its final death, using a model and
 * texture supplied at construction. m_6494_ links that model to the parent model, poses it with
 * the frame's animation inputs, and renders it with an alpha taken from the entity's f_20919_
 * counter.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class VariantZsieinBodyLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public VariantZsieinBodyLayer(RenderLayerParent<T, M> renderLayerParent, M model, ResourceLocation resourceLocation) {
        super(renderLayerParent);
        this.model = model;
        this.textureLocation = resourceLocation;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        float ageWithPartial = entity.f_19797_ + partialTicks;
        Minecraft minecraft = Minecraft.m_91087_();
        boolean shouldCykaImageHappen =
                minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();
        // Drawing happens when m_20145_ is false, or when it is true and m_91314_ also holds for
        // the entity.
        if (!((Entity)entity).m_20145_() || shouldCykaImageHappen) {
            // Only a VariantZsieinEntity with f_20919_ above zero and isTrueDeath true is drawn;
            // any other LivingEntity the generics allow gets nothing.
            if (entity instanceof VariantZsieinEntity zsiein && zsiein.f_20919_ > 0 && zsiein.isTrueDeath()){
                // m_102624_ is called on the parent model with this.model before m_6839_ and
                // m_6973_ give this.model the same animation inputs the parent received.
                this.m_117386_().m_102624_(this.model);
                model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
                model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                VertexConsumer vertexconsumer1 = multiBufferSource.m_6299_(RenderType.m_173235_(this.textureLocation));
                // Alpha rises with f_20919_: 50 gives 0.25 and 200 gives 1.0, and values past 200
                // push alpha above 1.
                float f = (float)zsiein.f_20919_ / 200.0F;
                model.m_7695_(poseStack, vertexconsumer1, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, f);
            }
        }
    }
}
