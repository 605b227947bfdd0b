/*
 * Renders the lightning worm's head entity at double size, always upright while dying, and lit at
 * full block brightness.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modellightning_worm;
import com.braviren.jerotesvillage.entity.Monster.Elite.LightningWormEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class LightningWormRenderer extends MobRenderer<LightningWormEntity, Modellightning_worm<LightningWormEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/lightning_worm.png");

    public LightningWormRenderer(EntityRendererProvider.Context context) {
        super(context,new Modellightning_worm<>(context.m_174023_(Modellightning_worm.LAYER_LOCATION)), 1f);
    }



    protected void m_7546_(LightningWormEntity guardianEntity, PoseStack poseStack, float f) {
        // Doubling here must stay in step with the factor of 2 in the segment renderer, or the
        // head and body will not match in size.
        poseStack.m_85841_(2F, 2F, 2F);
        super.m_7546_(guardianEntity, poseStack, f);
    }
    protected float m_6441_(LightningWormEntity guardianEntity) {
        // Zero flip degrees means the death animation does not tip the worm onto its side.
        return 0.0F;
    }

    protected int m_6086_(LightningWormEntity entity, BlockPos blockPos) {
        // Block light is fixed at 15, so the worm looks the same in lit and unlit places.
        return 15;
    }






    public ResourceLocation m_5478_(LightningWormEntity arg) {
        return LOCATION;
    }
}
