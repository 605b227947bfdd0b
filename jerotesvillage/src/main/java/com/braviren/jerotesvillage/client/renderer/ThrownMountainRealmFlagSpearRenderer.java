package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMountainRealmFlagSpearEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown mountain realm flag spear (the Tyrant of the Mountain Realm's and the item's
 * throw) as an arrow-shaped projectile with its own texture.
 */
public class ThrownMountainRealmFlagSpearRenderer extends ArrowRenderer<ThrownMountainRealmFlagSpearEntity> {
    /**
     * Unlike the other thrown textures, this path uses the projectile_throw_ prefix, so the file
     * name must match it exactly.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/projectile_throw_mountain_realm_flag_spear.png");

    public ThrownMountainRealmFlagSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownMountainRealmFlagSpearEntity entity) {
        return TEXTURE;
    }
}
