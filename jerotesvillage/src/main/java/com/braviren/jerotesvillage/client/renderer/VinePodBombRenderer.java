/*
 * Draws the vine pod bomb with one fixed texture and a 0.5F shadow, overriding the pose scale and
 * m_6441_ with constants.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelvine_pod_bomb;
import com.braviren.jerotesvillage.entity.MagicSummoned.VinePodBomb.VinePodBombEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VinePodBombRenderer extends MobRenderer<VinePodBombEntity, Modelvine_pod_bomb<VinePodBombEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/vine_pod_bomb.png");


    public VinePodBombRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelvine_pod_bomb<>(context.m_174023_(Modelvine_pod_bomb.LAYER_LOCATION)), 0.5F);
    }

    protected void m_7546_(VinePodBombEntity entity, PoseStack poseStack, float partialTickTime) {
        // A factor of 1.0F on each axis leaves the model at its baked size; changing all three
        // values together resizes it without distortion.
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    protected float m_6441_(VinePodBombEntity entity) {
        // Returns 0.0F for every entity, as WarPythonRenderer does.
        return 0.0F;
    }

    public ResourceLocation m_5478_(VinePodBombEntity entity) {
        return LOCATION;
    }
}
