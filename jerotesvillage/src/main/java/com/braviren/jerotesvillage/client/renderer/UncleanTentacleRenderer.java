package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.UncleanTentacleEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the unclean tentacle its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class UncleanTentacleRenderer extends EntityRenderer<UncleanTentacleEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/unclean_tentacle.png");

    public UncleanTentacleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Assigned after super(context), so 0.3 is the value that stays once construction ends. It
        // is smaller than the statue renderer's 0.5 for the same field.
        this.f_114477_ = 0.3F;
    }

    @Override
    public ResourceLocation m_5478_(UncleanTentacleEntity entity) {
        return LOCATION;
    }
}
