package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the ABaseBoatEntity: no model of its own is built, so it only names the texture.
 */
public class ABaseBoatRenderer extends EntityRenderer<ABaseBoatEntity> {
    /**
     * Namespace and path are given in one string, split at the colon.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/abase_boat.png");

    public ABaseBoatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every entity gets this one texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(ABaseBoatEntity entity) {
        return LOCATION;
    }
}
