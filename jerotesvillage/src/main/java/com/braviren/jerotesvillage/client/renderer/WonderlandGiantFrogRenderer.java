/*
 * Renders the wonderland giant frog with its own model and fixed texture, enlarged to 1.5 times
 * model size with a 1.2 shadow radius. The texture never changes with the entity's state.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwonderland_giant_frog;
import com.braviren.jerotesvillage.entity.Animal.WonderlandGiantFrogEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WonderlandGiantFrogRenderer extends MobRenderer<WonderlandGiantFrogEntity, Modelwonderland_giant_frog<WonderlandGiantFrogEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wonderland_giant_frog.png");

    public WonderlandGiantFrogRenderer(EntityRendererProvider.Context context) {
        // The model parts are built from the model class's own LAYER_LOCATION; 1.2F is the shadow
        // radius.
        super(context, new Modelwonderland_giant_frog<>(context.m_174023_(Modelwonderland_giant_frog.LAYER_LOCATION)), 1.2F);
    }

    @Override
    protected void m_7546_(WonderlandGiantFrogEntity wonderlandGiantFrogEntity, PoseStack poseStack, float partialTick) {
        // Uniform scale of 1.5 on every axis; the parent's scaling still runs after it.
        poseStack.m_85841_(1.50F, 1.50F, 1.50F);
        super.m_7546_(wonderlandGiantFrogEntity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(WonderlandGiantFrogEntity wonderlandGiantFrogEntity) {
        return LOCATION;
    }
}
