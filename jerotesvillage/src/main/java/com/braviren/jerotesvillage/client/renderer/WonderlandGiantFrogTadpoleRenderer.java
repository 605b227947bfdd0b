/*
 * Renders the giant frog tadpole with the vanilla tadpole model and its own texture, scaled to
 * three times model size. The renderer has no extra layers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.WonderlandGiantFrogTadpoleEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.TadpoleModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WonderlandGiantFrogTadpoleRenderer extends MobRenderer<WonderlandGiantFrogTadpoleEntity, TadpoleModel<WonderlandGiantFrogTadpoleEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wonderland_fiant_frog_tadpole.png");

    public WonderlandGiantFrogTadpoleRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius passed to MobRenderer.
        super(context, new TadpoleModel<>(context.m_174023_(ModelLayers.f_233549_)), 0.5F);
    }

    @Override
    protected void m_7546_(WonderlandGiantFrogTadpoleEntity wonderlandGiantFrogTadpoleEntity, PoseStack poseStack, float partialTick) {
        // Scales by 3 on each axis, and the parent method is not called here, so this is the only
        // scale applied.
        poseStack.m_85841_(3, 3, 3);
    }

    @Override
    public ResourceLocation m_5478_(WonderlandGiantFrogTadpoleEntity wonderlandGiantFrogTadpoleEntity) {
        return LOCATION;
    }
}
