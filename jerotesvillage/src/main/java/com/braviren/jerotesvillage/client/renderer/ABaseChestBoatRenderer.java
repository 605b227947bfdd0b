package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.ABaseChestBoatEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the ABaseChestBoatEntity: no model of its own is built, so it only names the texture.
 */
public class ABaseChestBoatRenderer extends EntityRenderer<ABaseChestBoatEntity> {
    /**
     * The chest boat has a texture path separate from the plain boat's.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/abase_chest_boat.png");

    public ABaseChestBoatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every chest boat gets this one texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(ABaseChestBoatEntity entity) {
        return LOCATION;
    }
}
