/*
 * Supplies the texture that the game's arrow renderer draws ArcArrowEntity with; the arrow shape
 * itself comes from the base class.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ArcArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ArcArrowEntity as an arrow-shaped projectile with its own texture.
 */
public class ArcArrowRenderer extends ArrowRenderer<ArcArrowEntity> {
    /**
     * This is public, unlike the private textures of the mod's other renderers, so other code can
     * name the same file. The two-argument form sets the namespace and the path separately.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/arc_arrow.png");

    public ArcArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns the one constant for every arrow, whatever the arrow's state.
     */
    @Override
    public ResourceLocation m_5478_(ArcArrowEntity entity) {
        return TEXTURE;
    }
}
