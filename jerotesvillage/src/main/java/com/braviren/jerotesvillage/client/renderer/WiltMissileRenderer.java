package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the wilt missile: no model of its own is built, so it only names the texture.
 */
public class WiltMissileRenderer extends EntityRenderer<AbstractHurtingProjectile> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/wilt_missile.png");

    /**
     * Typed to AbstractHurtingProjectile, so this renderer can be registered for any such
     * projectile type, not only the wilt missile.
     */
    public WiltMissileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(AbstractHurtingProjectile entity) {
        return LOCATION;
    }
}
