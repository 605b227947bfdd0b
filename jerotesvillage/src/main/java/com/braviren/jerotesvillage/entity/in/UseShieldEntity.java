package com.braviren.jerotesvillage.entity.in;

import net.minecraft.world.damagesource.DamageSource;

/** A mob that blocks with a shield like a player. */
public interface UseShieldEntity {
    /** Whether it raises its shield now. */
    default boolean ShieldIsUse() { return false; }
    /** Whether its raised shield blocks that damage. */
    default boolean isDamageSourceBlocks(DamageSource damageSource) { return false; }
    /** Tries to have its shield broken (by an axe or a shield breaking hit). */
    default void disableShieldTry() { }
    /** Its shield goes down for a while. */
    default void disableShield() { }
    /** Its shield goes down for the given ticks. */
    default void disableShieldBreak(int tick) { }
}
