/*
 * Draws the second rounder zombie with the stock zombie model, armor layers and one extra skin
 * layer, and scales it by a giant flag on the entity. The parent's scaling hook is routed into an
 * overloaded scale method that picks the size and then hands off to the parent implementation.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderZombieEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;

public class SecondRounderZombieRenderer extends ZombieRenderer {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_zombie.png");

    /**
     * Uses the zombie body layer and its two armor layers, then bakes a second zombie model from
     * the same layer for the skin layer keyed "second_rounder_zombie".
     */
    public SecondRounderZombieRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_);
        ZombieModel<Zombie> zombieModel = new ZombieModel<>(context.m_174023_(ModelLayers.f_171223_));
        this.m_115326_(new SkinEntityBodyLayer<>(this, zombieModel, "second_rounder_zombie"));
    }

    /**
     * Casts without a check, so only SecondRounderZombieEntity may reach this renderer. A giant
     * draws at 1.75 times size and any other at 1.05.
     */
    protected void scale(Zombie entity, PoseStack poseStack, float partialTicks) {
        if ( ((SecondRounderZombieEntity)entity).isGiant() ) {
            poseStack.m_85841_(1.75F, 1.75F, 1.75F);
        } else {
            poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        }
        // Calling through super reaches the parent's hook, not the override below, so this does
        // not loop back into itself.
        super.m_7546_(entity, poseStack, partialTicks);
    }

    @Override
    protected boolean m_5936_(Zombie zombie) {
        // Shakes whenever the parent would, and also while the entity reports it is converting.
        return super.m_5936_(zombie) || ((SecondRounderZombieEntity)zombie).isConverting();
    }

    @Override
    public ResourceLocation m_5478_(Zombie entity) {
        return LOCATION;
    }

    @Override
    protected void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTicks) {
        this.scale((Zombie) entity, poseStack, partialTicks);
    }
}
