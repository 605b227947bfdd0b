/*
 * Renders the rambler at 1.5 times model size with one fixed texture and no extra layers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelrambler;
import com.braviren.jerotesvillage.entity.Animal.WildernessRamblerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WildernessRamblerRenderer extends MobRenderer<WildernessRamblerEntity, Modelrambler<WildernessRamblerEntity>> {
    private static final ResourceLocation RAMBLER_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wilderness_rambler.png");
    public WildernessRamblerRenderer(EntityRendererProvider.Context context) {
        // 1.1F is the shadow radius, which is set separately from the pose scale below.
        super(context, new Modelrambler<>(context.m_174023_(Modelrambler.LAYER_LOCATION)), 1.1F);
    }

    @Override
    protected void m_7546_(WildernessRamblerEntity entity, PoseStack poseStack, float f) {
        // Applied before the parent call, so the model is drawn 1.5 times larger on each axis; a
        // part one block long shows 1.5 blocks long.
        poseStack.m_85841_(1.5F, 1.5F, 1.5F);
        super.m_7546_(entity, poseStack, f);
    }

    @Override
    public ResourceLocation m_5478_(WildernessRamblerEntity rambler) {
        return RAMBLER_LOCATION;
    }
}
