/*
 * Draws the lady body texture as an extra pass over a FlamoarEntity, only when isLady() is true.
 * The render type comes from RenderType.m_110458_ with that texture. Each frame the layer model
 * gets m_102624_ from the parent model, then m_6839_ and m_6973_ pose it with the frame's values,
 * then m_7695_ draws it. The visibility gate is the same as in the other layers here: m_20145_
 * must be false, or m_91314_ must also hold for the entity.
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

public class FlamoarLadyOtherBodyLayer<T extends FlamoarEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation LADY_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/flamoar/flamoar_lady.png");
    /**
     * Caller-supplied model, re-synced from the parent model and re-posed on every render before
     * it is drawn.
     */
    private final EntityModel<T> model;

    public FlamoarLadyOtherBodyLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel) {
        super(renderLayerParent);
        this.model = layerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T flamoar, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean shouldSeeInvisible = minecraft.m_91314_(flamoar) && flamoar.m_20145_();
        // When m_20145_ is true, the pass runs only if minecraft.m_91314_ also holds for this
        // entity.
        if (!flamoar.m_20145_() || shouldSeeInvisible) {
            // A non-lady entity returns here, so plain Flamoars get no extra body pass.
            if (!flamoar.isLady()) {
                return;
            }
            // The sync must come before m_6839_ and m_6973_, which set this frame's limb, tick and
            // head values on the synced model.
            m_117386_().m_102624_(this.model);
            this.model.m_6839_(flamoar, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(flamoar, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110458_(LADY_LOCATION));
            // White colour multipliers and alpha 1.0 draw the texture exactly as stored.
            this.model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(flamoar, 0F), 1.0F, 1.0F, 1.0F, 1F);
        }
    }

}
