/*
 * Draws the ancient second rounder arrow with the stock arrow geometry from ArrowRenderer and
 * changes only the texture. Every arrow of this type shares the one public ARROW_LOCATION.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.AncientSecondRounderArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AncientSecondRounderlArrowRenderer extends ArrowRenderer<AncientSecondRounderArrowEntity> {
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/ancient_second_rounder_arrow.png");

    public AncientSecondRounderlArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(AncientSecondRounderArrowEntity spectralArrowEntity) {
        return ARROW_LOCATION;
    }
}
