/*
 * Serves as the renderer for any BasePartEntity subtype. It adds no drawing of its own to
 * EntityRenderer, and m_5478_ returns the gemstone_malignasaur texture for every part.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.entity.BasePartEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class PartRenderer<T extends BasePartEntity> extends EntityRenderer<T> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/gemstone_malignasaur.png");

    public PartRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return LOCATION;
    }

}
