/*
 * Renders the ruins mouse shrunk to 0.7 times size with a small 0.25 shadow. It switches to a
 * dusty texture once its dust counter passes a threshold.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelruins_mouse;
import com.braviren.jerotesvillage.entity.Animal.RuinsMouseEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RuinsMouseRenderer extends MobRenderer<RuinsMouseEntity, Modelruins_mouse<RuinsMouseEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/ruins_mouse.png");
    private static final ResourceLocation DUST_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/ruins_mouse_dust.png");

    public RuinsMouseRenderer(EntityRendererProvider.Context delegate) {
        super(delegate, new Modelruins_mouse(delegate.m_174023_(Modelruins_mouse.LAYER_LOCATION)), 0.25F);
    }

    @Override
    protected void m_7546_(RuinsMouseEntity entity, PoseStack poseStack, float partialTick) {
        // Scaling before the inherited step shrinks the whole model, not just part of it.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(RuinsMouseEntity entity) {
        // The comparison is strict: a getDustTick() of 1200 keeps the plain texture, while 1201 or
        // more gives the dust texture. The value is read every frame, so the texture swaps as soon
        // as the counter crosses that line.
        if (entity.getDustTick() > 1200) {
            return DUST_LOCATION;
        }
        return LOCATION;
    }

}
