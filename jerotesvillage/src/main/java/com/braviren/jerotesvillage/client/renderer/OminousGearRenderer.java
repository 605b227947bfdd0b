/*
 * Draws the gear entity directly. m_7392_ turns the pose about Axis.f_252436_ by 90 minus the
 * entity's m_146908_ value, mirrors and doubles it, and shifts it on y. It then renders
 * Modelominous_gear with one texture inside a push/pop pair and calls the parent. The model
 * receives f_19797_ plus yaw as its third float, a value that grows with the entity's tick count.
 * m_6086_ fixes block light at 15.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelominous_gear;
import com.braviren.jerotesvillage.entity.Other.OminousGearEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class OminousGearRenderer extends EntityRenderer<OminousGearEntity> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/ominous_gear.png");
    private final Modelominous_gear<OminousGearEntity> model;

    public OminousGearRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelominous_gear<>(context.m_174023_(Modelominous_gear.LAYER_LOCATION));
    }

    @Override
    protected int m_6086_(OminousGearEntity gear, BlockPos blockPos) {
        return 15;
    }

    @Override
    public void m_7392_(OminousGearEntity gear, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
       poseStack.m_85836_();
       poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F - gear.m_146908_()));
       float flippedSize = -2.0f;
       // The -2 on x and y and the 2 on z double the model's size and mirror it on the first two
       // axes.
       poseStack.m_85841_(flippedSize, flippedSize, 2.0f);
       // This comes after the scale, so the -1.4 y offset is multiplied by the -2 y factor.
       poseStack.m_85837_(0.0D, -1.399999976158142D, 0.0D);
       // Unlike the trap renderer, this passes 0 as the first two floats and puts the growing
       // f_19797_ + yaw value third.
       this.model.m_6973_(gear, 0.0F, 0.0F, gear.f_19797_ + yaw, gear.m_146908_(), gear.m_146909_());
       VertexConsumer vertexconsumer = bufferSource.m_6299_(this.model.m_103119_(TEXTURE_LOCATION));
       this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
       // The pop restores the caller's pose before the parent's m_7392_ runs.
       poseStack.m_85849_();
       super.m_7392_(gear, yaw, partialTicks, poseStack, bufferSource, packedLight);
    }
 
    @Override
    public ResourceLocation m_5478_(OminousGearEntity gear) {
       return TEXTURE_LOCATION;
    }
 }
