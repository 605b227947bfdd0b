/*
 * Draws an extra textured pass over a FlamoarEntity, but only when isLady() is true. The pass uses
 * the lady glow texture with a render type from RenderType.m_110436_, with both float arguments at
 * zero. Each frame the layer model first gets m_102624_ from the parent model, then is posed with
 * m_6839_ and m_6973_, and only then does m_7695_ write vertices, so the overlay follows the
 * body's pose for that frame. The pass runs only when m_20145_ is false for the entity, or when
 * minecraft.m_91314_ also holds for it.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Neutral.FlamoarEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class FlamoarLadyGlowOtherBodyLayer<T extends FlamoarEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/flamoar/flamoar_glow.png");
    private static final ResourceLocation GLOW_LADY_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/flamoar/flamoar_lady_glow.png");
    /**
     * Supplied by the caller and reused every frame; it is re-synced from the parent model and
     * re-posed before each draw.
     */
    private final EntityModel<T> model;

    public FlamoarLadyGlowOtherBodyLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel) {
        super(renderLayerParent);
        this.model = layerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T flamoar, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean shouldSeeInvisible = minecraft.m_91314_(flamoar) && flamoar.m_20145_();
        // An entity for which m_20145_ is true is skipped unless m_91314_ also holds for it.
        if (!flamoar.m_20145_() || shouldSeeInvisible) {
            // A non-lady Flamoar draws nothing from this layer, whatever its visibility.
            if (!flamoar.isLady()) {
                return;
            }
            // Order matters: m_102624_ from the parent model is applied to this.model before
            // posing, so skipping it would leave the overlay out of step with the body it covers.
            m_117386_().m_102624_(this.model);
            this.model.m_6839_(flamoar, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(flamoar, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110436_(GLOW_LADY_LOCATION, 0.0F, 0.0F));
            // All four colour multipliers are 1.0, so the texture is drawn untinted at alpha 1.0;
            // the overlay value comes from LivingEntityRenderer.m_115338_ with 0 as its float
            // argument.
            this.model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(flamoar, 0F), 1.0F, 1.0F, 1.0F, 1F);
        }
    }

}
