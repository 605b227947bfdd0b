/*
 * Draws a scrolling texture over a SerponCombatExecuterEntity while isTrueCome is false. Each
 * frame the vertical texture offset grows with the entity's tick count plus the partial tick. That
 * offset is wrapped into the range 0 to 1 and passed to BravirenRenderType.flow, so the texture
 * slides steadily. At 0.004 per tick, one full cycle takes 250 ticks.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SerponCombatExecuterPortaBaselLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Model and texture both come from the constructor, so one class can serve different texture
     * files.
     */
    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public SerponCombatExecuterPortaBaselLayer(RenderLayerParent<T, M> pRenderer, M pModel, ResourceLocation location) {
        super(pRenderer);
        this.model = pModel;
        this.textureLocation = location;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // f is computed before the early return. For example, f_19797_ of 300 with a partial tick
        // of 0.5 gives 300.5.
        float f = (float)livingEntity.f_19797_ + partialTick;

        // The cast requires every entity given to this layer to be a SerponCombatExecuterEntity;
        // any other LivingEntity throws ClassCastException. When isTrueCome is true, the glow
        // layer draws instead.
        if (((SerponCombatExecuterEntity) livingEntity).isTrueCome()){
            return;
        }

        // Only m_6839_ is called on the layer model here; m_6973_ is not.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTick);
        // With f = 300.5, yOffset gives 1.202, and % 1 leaves 0.202 as the vertical offset.
        VertexConsumer ivertexbuilder = buffer.m_6299_(BravirenRenderType.flow(this.textureLocation, 0.0F, this.yOffset(f) % 1));
        // Uses the fixed OverlayTexture.f_118083_ rather than the entity-dependent overlay, with
        // full colour and alpha.
        this.model.m_7695_(poseStack, ivertexbuilder, packedLight, OverlayTexture.f_118083_, 1, 1, 1f, 1f);
    }

    private float yOffset(float ticks) {
        return ticks * 0.004F;
    }
}
