/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

import net.minecraft.world.entity.LivingEntity;

/**
 * A mob (not an animal) that a player can tame: like a tamed animal it has an owner, can be
 * ordered to sit, and picks which targets it wants to attack for its owner. Each mob keeps its
 * own state; these defaults are for one that keeps none.
 */
public interface TameMobEntity {
    default boolean isTame() { return false; }
    default void setTame(boolean tame) { }
    default boolean isOrderedToSit() { return false; }
    default void setOrderedToSit(boolean orderedToSit) { }
    default boolean isInSittingPose() { return false; }
    default void setInSittingPose(boolean sitting) { }
    /** Whether it attacks the target for its owner: not its owner, nor what its owner owns. */
    default boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return com.braviren.braviren.util.AttackFind.wantsToAttack(this instanceof LivingEntity self ? self : null, target, owner);
    }
}
