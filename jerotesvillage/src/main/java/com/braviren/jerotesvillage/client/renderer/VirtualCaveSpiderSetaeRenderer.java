/*
 * Draws the virtual cave spider setae projectile through the stock ArrowRenderer, supplying only
 * its fixed texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.VirtualCaveSpiderSetaeEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class VirtualCaveSpiderSetaeRenderer extends ArrowRenderer<VirtualCaveSpiderSetaeEntity> {

    /**
     * Public, and returned by m_5478_ for every projectile of this type.
     */
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_spider_setae.png");

    public VirtualCaveSpiderSetaeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public ResourceLocation m_5478_(VirtualCaveSpiderSetaeEntity arrow) {
        return ARROW_LOCATION;
    }
}
