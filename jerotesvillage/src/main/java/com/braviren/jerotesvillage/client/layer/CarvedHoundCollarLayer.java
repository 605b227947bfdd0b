/*
 * Draws the vanilla wolf collar texture on a CarvedHoundEntity, tinted by the colour from
 * m_30428_, when m_21824_ holds and m_20145_ does not.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class CarvedHoundCollarLayer extends RenderLayer<CarvedHoundEntity, WolfModel<CarvedHoundEntity>> {
    /**
     * The one-argument ResourceLocation uses the default minecraft namespace, so this points at
     * the vanilla collar texture and not at a mod file.
     */
    private static final ResourceLocation WOLF_COLLAR_LOCATION = new ResourceLocation("textures/entity/wolf/wolf_collar.png");

    public CarvedHoundCollarLayer(RenderLayerParent<CarvedHoundEntity, WolfModel<CarvedHoundEntity>> p_174572_) {
        super(p_174572_);
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int p_116935_, CarvedHoundEntity wolf,
                        float lateral, float forward, float p_116939_, float tickCount, float p_116941_, float partialTicks) {
        if (wolf.m_21824_() && !wolf.m_20145_()) {
            // The first three entries of the returned float array go to the shared m_117376_
            // helper as red, green and blue, along with the parent model.
            float[] afloat = wolf.m_30428_().m_41068_();
            m_117376_(this.m_117386_(), WOLF_COLLAR_LOCATION, poseStack, multiBufferSource, p_116935_, wolf, afloat[0], afloat[1], afloat[2]);
        }

    }
}
