/*
 * Draws one of four breath textures over a SecondRounderGolemEntity. The choice depends on how
 * getBreathTick compares with 20 times MainConfig.SecondRounderGolemBreathCooldown, cut at 0.6,
 * 0.8 and 0.95 of that product. Each branch repeats the same sequence for its texture: hand this
 * layer's model to the parent model's m_102624_, run m_6839_ and m_6973_ with the frame's inputs,
 * fetch a vertex consumer and draw at full color and alpha.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Boss.biome.SecondRounderGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SecondRounderGolemBreathLayer<T extends LivingEntity, M extends EntityModel<T>>  extends RenderLayer<T, M> {
    /**
     * The four textures match the four tick ranges in order, from BREATH_NONE for the lowest range
     * to BREATH_HIGH for ticks above 0.95 of the limit.
     */
    private static final ResourceLocation BREATH_NONE =  new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_breath_0.png");
    private static final ResourceLocation BREATH_LOW =  new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_breath_1.png");
    private static final ResourceLocation BREATH_MEDIUM =  new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_breath_2.png");
    private static final ResourceLocation BREATH_HIGH =  new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_breath_3.png");
    /**
     * This model comes from the renderer and is separate from the parent model; every branch
     * prepares it again before drawing it.
     */
    private final M model;

    public SecondRounderGolemBreathLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T golem, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The cast throws ClassCastException unless this layer is only attached to a renderer of
        // SecondRounderGolemEntity, whatever T allows.
        SecondRounderGolemEntity entity = (SecondRounderGolemEntity) golem;

        // With a non-negative cooldown the four conditions split the tick values into disjoint
        // ranges, so exactly one branch draws per frame. With a cooldown of 10 the limit is 200
        // and the cut points are 120, 160 and 190, so ticks of 100, 150, 175 and 195 draw NONE,
        // LOW, MEDIUM and HIGH. With a cooldown of 0 every cut point is 0: ticks at or below 0
        // draw NONE and higher ticks draw HIGH.
        if(entity.getBreathTick() <= 20 * MainConfig.SecondRounderGolemBreathCooldown * 0.6) {
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(golem, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(golem, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(BREATH_NONE));
            // The overlay argument comes from LivingEntityRenderer.m_115338_ for the golem with
            // 0.0F, not from a fixed overlay constant.
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(golem, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }

        // The lower bound is exclusive and matches the inclusive 0.6 bound above, so with a
        // cooldown of 10 a tick of exactly 120 draws only BREATH_NONE.
        if(entity.getBreathTick() <= 20 * MainConfig.SecondRounderGolemBreathCooldown * 0.8 && entity.getBreathTick() > 20 * MainConfig.SecondRounderGolemBreathCooldown * 0.6) {
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(golem, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(golem, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(BREATH_LOW));
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(golem, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }

        // The 0.95 bound is inclusive, so with a cooldown of 10 a tick of exactly 190 still draws
        // BREATH_MEDIUM rather than BREATH_HIGH.
        if(entity.getBreathTick() <= 20 * MainConfig.SecondRounderGolemBreathCooldown * 0.95 && entity.getBreathTick() > 20 * MainConfig.SecondRounderGolemBreathCooldown * 0.8) {
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(golem, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(golem, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(BREATH_MEDIUM));
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(golem, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }

        // This range has no upper bound, so ticks past the limit itself, such as 250 with a
        // cooldown of 10, still draw BREATH_HIGH.
        if(entity.getBreathTick() >  20 * MainConfig.SecondRounderGolemBreathCooldown * 0.95){
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(golem, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(golem, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(BREATH_HIGH));
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(golem, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
