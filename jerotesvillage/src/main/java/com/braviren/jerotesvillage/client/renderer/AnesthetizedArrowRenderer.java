/*
 * Gives the anesthetized arrow the standard arrow shape from ArrowRenderer and a fixed texture,
 * kept public so other code can read it.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.AnesthetizedArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AnesthetizedArrowRenderer extends ArrowRenderer<AnesthetizedArrowEntity> {
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/anesthetized_arrow.png");

    public AnesthetizedArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(AnesthetizedArrowEntity arrow) {
        return ARROW_LOCATION;
    }
}
