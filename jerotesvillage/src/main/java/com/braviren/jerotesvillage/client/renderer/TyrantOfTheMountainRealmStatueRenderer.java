package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.TyrantOfTheMountainRealmStatueEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the tyrant of the mountain realm statue its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class TyrantOfTheMountainRealmStatueRenderer extends EntityRenderer<TyrantOfTheMountainRealmStatueEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/tyrant_of_the_mountain_realm_statue.png");

    public TyrantOfTheMountainRealmStatueRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Assigned after super(context), so this 0.5 is the value that stays once construction
        // ends, whatever the parent set. The unclean tentacle renderer uses 0.3 for the same
        // field.
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(TyrantOfTheMountainRealmStatueEntity entity) {
        return LOCATION;
    }
}
