/*
 * Draws a glowing extra texture over a SerponCombatExecuterEntity. It uses a separately supplied
 * model, posed and animated from the same frame values as the body. The layer draws only when
 * isTrueCome is true; the two scrolling portal layers in this package skip exactly that case and
 * draw otherwise.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class SerponCombatExecuterOtherBodyLayer <T extends SerponCombatExecuterEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * The only texture this layer draws, passed through BravirenRenderType.glow.
     */
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_combat_executer_glow.png");

    /**
     * Model given to the constructor. m_6839_ and m_6973_ are called on it each frame before it
     * renders.
     */
    private final EntityModel<T> model;

    public SerponCombatExecuterOtherBodyLayer(RenderLayerParent<T, M> pRenderer, M pModel) {
        super(pRenderer);
        this.model = pModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Skipped when m_20145_ is true or m_6084_ is false, so neither state shows the glow.
        if (livingEntity.m_20145_() || !livingEntity.m_6084_()) {
            return;
        }

        // The glow appears only in the isTrueCome state.
        if (!livingEntity.isTrueCome()){
            return;
        }

        ResourceLocation resourcelocation;

        resourcelocation = OTHER_LOCATION;

        // The parent model's m_102624_ receives this.model before the two animation calls, so the
        // layer model is updated from the parent before it is posed.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTick);
        this.model.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        VertexConsumer ivertexbuilder = buffer.m_6299_(BravirenRenderType.glow(resourcelocation));
        // Overlay comes from LivingEntityRenderer.m_115338_ with 0 as its second argument. Colour
        // and alpha are all 1.
        this.model.m_7695_(poseStack, ivertexbuilder, packedLight, LivingEntityRenderer.m_115338_(livingEntity, 0.0F), 1, 1, 1f, 1f);
    }

    private float xOffset(float ticks) {
        return ticks * 0.08F;
    }
}
