/*
 * Runs the same visibility test as the other layers here, then returns early when m_8077_() is
 * false. In the shown body, neither path issues a draw call.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Other.ViewerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class ViewerOtherBodyLayer<T extends ViewerEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;

    public ViewerOtherBodyLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // flag needs both minecraft.m_91314_(entity) and m_20145_(), so the block below runs when
        // m_20145_() is false or flag is true.
        boolean flag = minecraft.m_91314_(livingEntity)&& livingEntity.m_20145_();
        if (!livingEntity.m_20145_() || flag) {

            if (!livingEntity.m_8077_())return;
        }
    }
}
