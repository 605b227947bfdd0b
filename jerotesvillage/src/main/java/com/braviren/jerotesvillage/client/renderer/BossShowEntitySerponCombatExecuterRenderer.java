/*
 * Draws the BossShowEntity as the serpon combat executer, using the Modelserpon_combat_executer
 * model. Other renderers in this package give the same entity class other looks.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelserpon_combat_executer;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the BossShowEntity with the Modelserpon_combat_executer model and its own texture.
 */
public class BossShowEntitySerponCombatExecuterRenderer extends LivingEntityRenderer<BossShowEntity, Modelserpon_combat_executer<BossShowEntity>> {
    /**
     * Split at the colon into namespace "jerotesvillage" and a path under textures/entity.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/boss_show_entity_serpon_combat_executer.png");

    public BossShowEntitySerponCombatExecuterRenderer(EntityRendererProvider.Context context) {
        // The model is made from what the context returns for that model's own layer location;
        // 0.5F is the shadow radius.
        super(context, new Modelserpon_combat_executer<>(context.m_174023_(Modelserpon_combat_executer.LAYER_LOCATION)), 0.5F);
    }

    /**
     * Fixed for every entity, so the look depends only on which renderer draws it, not on the
     * entity's state.
     */
    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
