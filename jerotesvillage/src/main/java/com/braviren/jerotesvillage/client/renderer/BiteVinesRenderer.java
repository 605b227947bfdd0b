package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.BiteVinesEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the BiteVinesEntity: no model of its own is built, so it only names the texture.
 */
public class BiteVinesRenderer extends EntityRenderer<BiteVinesEntity> {
    /**
     * Namespace and path are given in one string, split at the colon.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bite_vines.png");

    public BiteVinesRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every vines entity gets this one texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(BiteVinesEntity entity) {
        return LOCATION;
    }
}
