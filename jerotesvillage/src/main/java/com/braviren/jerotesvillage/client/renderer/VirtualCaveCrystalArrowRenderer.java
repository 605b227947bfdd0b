/*
 * Draws the virtual cave crystal arrow through the stock ArrowRenderer, supplying only its
 * texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.VirtualCaveCrystalArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class VirtualCaveCrystalArrowRenderer extends ArrowRenderer<VirtualCaveCrystalArrowEntity> {

    /**
     * Public, so other classes can refer to the same path; m_5478_ returns it for every arrow.
     */
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_crystal_arrow.png");

    public VirtualCaveCrystalArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public ResourceLocation m_5478_(VirtualCaveCrystalArrowEntity arrow) {
        return ARROW_LOCATION;
    }
}
