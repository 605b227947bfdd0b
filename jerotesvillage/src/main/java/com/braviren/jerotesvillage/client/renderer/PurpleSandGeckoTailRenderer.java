package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.PurpleSandGeckoTailEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the purple sand gecko tail its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class PurpleSandGeckoTailRenderer extends EntityRenderer<PurpleSandGeckoTailEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/purple_sand_gecko_tail.png");

    public PurpleSandGeckoTailRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.2F;
    }

    @Override
    public ResourceLocation m_5478_(PurpleSandGeckoTailEntity entity) {
        return LOCATION;
    }
}
