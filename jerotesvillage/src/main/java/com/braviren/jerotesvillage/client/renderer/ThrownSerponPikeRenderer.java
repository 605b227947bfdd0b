/*
 * Client-side renderer that reuses ArrowRenderer's drawing and rotation for a thrown pike. It
 * contributes nothing beyond a single texture path.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownSerponPikeEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownSerponPikeEntity as an arrow-shaped projectile with its own texture.
 */
public class ThrownSerponPikeRenderer extends ArrowRenderer<ThrownSerponPikeEntity> {
    /**
     * Public and static, so the path is shared by all instances of this renderer and can be
     * referenced elsewhere.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/thrown_serpon_pike.png");

    public ThrownSerponPikeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownSerponPikeEntity entity) {
        // Each pike entity gets this one image, whatever its state.
        return TEXTURE;
    }
}
