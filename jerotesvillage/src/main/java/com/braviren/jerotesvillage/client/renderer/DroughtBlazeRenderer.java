package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.MagicSummoned.DroughtBlaze.DroughtBlazeEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the DroughtBlazeEntity: no model of its own is built, so it only names the texture.
 */
public class DroughtBlazeRenderer extends EntityRenderer<DroughtBlazeEntity> {
    /**
     * One texture shared by every drought blaze; the path must match the asset file exactly.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/drought_blaze.png");

    public DroughtBlazeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every instance gets this texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(DroughtBlazeEntity entity) {
        return LOCATION;
    }
}
