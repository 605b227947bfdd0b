/*
 * Overlays a SecondRounderGolemEntity with one of four breath textures, chosen by comparing
 * getBreathTick against fractions of a span equal to 20.0D times
 * MainConfig.SecondRounderGolemBreathCooldown. Every branch links this.model to the parent through
 * m_102624_, poses it with the frame's inputs, and renders it with white full-alpha colour; the
 * branches differ only in the texture. The config field is read on every frame, so a new value
 * takes effect on the next render.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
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
import net.minecraft.world.entity.Entity;

public class SecondRounderGolemBreathLayer<T extends SecondRounderGolemEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * One model is supplied at construction and reused for every frame and every golem.
     */
    private final M model;

    /**
     * Textures for the four stages, numbered 0 for the lowest breath tick up to 3 for the highest.
     */
    private static final ResourceLocation BREATH_NONE = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem_breath_0.png");
    private static final ResourceLocation BREATH_LOW = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem_breath_1.png");
    private static final ResourceLocation BREATH_MEDIUM = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem_breath_2.png");
    private static final ResourceLocation BREATH_HIGH = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem_breath_3.png");

    public SecondRounderGolemBreathLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean shouldCykaImageHappen =
                minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();
        // Drawing happens when m_20145_ is false, or when it is true and m_91314_ also holds for
        // the entity.
        if (!((Entity)entity).m_20145_() || shouldCykaImageHappen) {
            // The span is 20.0D * SecondRounderGolemBreathCooldown; with a cooldown of 10 the span
            // is 200, so a breath tick of up to 120 (60%) selects BREATH_NONE.
            if (entity.getBreathTick() <= 20.0D*MainConfig.SecondRounderGolemBreathCooldown*0.6D){
                this.m_117386_().m_102624_(this.model);
                model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
                model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(BREATH_NONE));
                // Overlay coordinates come from m_115338_(entity, 0.0F), and the colour factors
                // are all 1, so the texture is not tinted.
                model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1,1,1,  1);
            }
            else if (entity.getBreathTick() <= 20.0D*MainConfig.SecondRounderGolemBreathCooldown*0.8D){
                this.m_117386_().m_102624_(this.model);
                model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
                model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(BREATH_LOW));
                model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1,1,1,  1);
            }
            else if (entity.getBreathTick() <= 20.0D*MainConfig.SecondRounderGolemBreathCooldown*0.95D){
                this.m_117386_().m_102624_(this.model);
                model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
                model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(BREATH_MEDIUM));
                model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1,1,1,  1);
            }
            else if (entity.getBreathTick() > 20.0D*MainConfig.SecondRounderGolemBreathCooldown*0.95D){
                this.m_117386_().m_102624_(this.model);
                model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
                model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(BREATH_HIGH));
                model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1,1,1,  1);
            }
        }
    }
}
