package com.braviren.jerotesvillage.item.tool;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * A tool with effects of its own: ItemEvent calls attackUse when its holder hits an entity with
 * it, and blockUse when its holder blocks an attack with it. Both do nothing unless a tool says
 * otherwise.
 */
public interface ItemSpecialEffect {
    default void attackUse(Entity attacker, Entity target) {
    }

    default void blockUse(Entity blocker, Entity attacker, DamageSource damageSource) {
    }
}
