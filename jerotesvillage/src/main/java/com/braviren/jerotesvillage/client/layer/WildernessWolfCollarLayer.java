/*
 * Adds the wolf collar texture to a WildernessWolfEntity, tinted by the float array from
 * m_30428_().m_41068_(). It draws only when m_21824_() is true and m_20145_() is false; otherwise
 * the layer adds nothing.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.WildernessWolfEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * The wolf's collar, in its collar colour, drawn on a tamed wilderness wolf that is not invisible,
 * over the wolf model of its renderer.
 */
public class WildernessWolfCollarLayer extends RenderLayer<WildernessWolfEntity, WolfModel<WildernessWolfEntity>> {
    /**
     * With no namespace given, this resolves in the default minecraft namespace, so the stock
     * collar image is used.
     */
    private static final ResourceLocation WOLF_COLLAR_LOCATION = new ResourceLocation("textures/entity/wolf/wolf_collar.png");

    public WildernessWolfCollarLayer(RenderLayerParent<WildernessWolfEntity, WolfModel<WildernessWolfEntity>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, WildernessWolfEntity wolf, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (wolf.m_21824_() && !wolf.m_20145_()) {
            // The first three entries become the red, green and blue tint passed to m_117376_,
            // together with the parent model.
            float[] color = wolf.m_30428_().m_41068_();
            m_117376_(this.m_117386_(), WOLF_COLLAR_LOCATION, poseStack, buffer, packedLight, wolf, color[0], color[1], color[2]);
        }
    }
}
