package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Monster.PurpleSandCreeperEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the purple sand creeper its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class PurpleSandCreeperRenderer extends EntityRenderer<PurpleSandCreeperEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/purple_sand_creeper.png");

    public PurpleSandCreeperRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The value is set after super, because this base constructor takes no such argument.
        this.f_114477_ = 0.5F;
    }

    /**
     * Every creeper returns this same texture path, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(PurpleSandCreeperEntity entity) {
        return LOCATION;
    }
}
