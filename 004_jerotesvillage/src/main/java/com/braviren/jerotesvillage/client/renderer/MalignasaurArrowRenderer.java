/*
 * Draws the malignasaur arrow through the standard arrow renderer, which supplies the geometry and
 * the way it turns in flight. This class only swaps in its own texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MalignasaurArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class MalignasaurArrowRenderer extends ArrowRenderer<MalignasaurArrowEntity> {
    /**
     * It is public, so other code can reach the arrow texture path without needing a renderer
     * instance.
     */
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/malignasaur_arrow.png");

    public MalignasaurArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(MalignasaurArrowEntity arg) {
        return ARROW_LOCATION;
    }
}
