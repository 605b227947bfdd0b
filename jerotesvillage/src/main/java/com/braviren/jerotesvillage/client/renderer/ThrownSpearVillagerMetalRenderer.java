/*
 * Renderer for one thrown spear entity type. Geometry, placement and rotation all come from
 * ArrowRenderer, while this class supplies only the image to paint on it.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownSpearVillagerMetalEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownSpearVillagerMetalEntity as an arrow-shaped projectile with its own texture.
 */
public class ThrownSpearVillagerMetalRenderer extends ArrowRenderer<ThrownSpearVillagerMetalEntity> {
    /**
     * The texture file name differs in word order from the class name, so keep this string when
     * renaming either.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/thrown_villager_metal_spear.png");

    public ThrownSpearVillagerMetalRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownSpearVillagerMetalEntity entity) {
        // Same image for every instance; no per-entity choice is made.
        return TEXTURE;
    }
}
