/*
 * Renderer for a thrown fishing net. It reuses ArrowRenderer's arrow-shaped drawing and rotation,
 * so this class only points at the net's image.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.VirtualCaveFishingNetEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown VirtualCaveFishingNetEntity as an arrow-shaped projectile with its own texture.
 */
public class VirtualCaveFishingNetRenderer extends ArrowRenderer<VirtualCaveFishingNetEntity> {
    /**
     * One texture for all net entities, in the jerotesvillage namespace.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_fishing_net.png");

    public VirtualCaveFishingNetRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(VirtualCaveFishingNetEntity entity) {
        // Every net returns the same image; no entity state is read.
        return TEXTURE;
    }
}
