/*
 * Draws any Mob with the seawave model at 1.25 scale and chooses between two textures by whether
 * the mob implements Enemy. The renderer is typed on Mob rather than a specific entity class, so
 * it needs no casts and works for any Mob subclass.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelseawave;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;

public class SeawaveRenderer extends MobRenderer<Mob, Modelseawave<Mob>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/seawave.png");
    private static final ResourceLocation FURY_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/fury_seawave.png");

    public SeawaveRenderer(EntityRendererProvider.Context context) {
        // The 0.6f given to the parent is the shadow radius.
        super(context, new Modelseawave<>(context.m_174023_(Modelseawave.LAYER_LOCATION)), 0.6f);
    }

    @Override
    protected float m_6441_(Mob entity) {
        // Returns 0 for every mob.
        return 0f;
    }

    @Override
    protected void m_7546_(Mob entity, PoseStack pose, float partialTick) {
        // Scaling is applied before the parent hook, so it combines with any scaling the parent
        // does.
        pose.m_85841_(1.25f, 1.25f, 1.25f);
        super.m_7546_(entity, pose, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(Mob mob) {
        // Example: a mob whose class implements Enemy gets fury_seawave.png, and any other Mob
        // gets seawave.png.
        if(mob instanceof Enemy){
            return FURY_LOCATION;
        }
        return LOCATION;
    }
}
