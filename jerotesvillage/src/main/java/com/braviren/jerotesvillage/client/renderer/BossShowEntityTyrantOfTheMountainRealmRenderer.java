package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the BossShowEntity: no model of its own is built, so it only names the texture.
 */
public class BossShowEntityTyrantOfTheMountainRealmRenderer extends EntityRenderer<BossShowEntity> {
    /**
     * Another BossShowEntity renderer, but this one builds no model, so this texture is all it
     * names.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/boss_show_entity_tyrant_of_the_mountain_realm.png");

    public BossShowEntityTyrantOfTheMountainRealmRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns the same texture for every entity, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
