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
    /** A rarer try to have its shield broken. */
    default void disableShields() { }
    /** Raises or lowers its shield, each tick (its own shield state says when; none by default). */
    default void useBlockingItem(net.minecraft.world.entity.LivingEntity mob) { }
    /** Its shield goes down for a while. */
    default void disableShield() { }
    /** Its shield goes down for the given ticks. */
    default void disableShieldBreak(int tick) { }
    /** Whether, out of a fight, it puts its shield, or its weapon, away. */
    default boolean NonCombatEmptyShield() { return false; }
    default boolean NonCombatEmptyWeapon() { return false; }
    /** Whether its shield may be raised now (not disabled). */
    default boolean shieldCanUse() { return true; }
    /** Whether what the mob holds in that hand is no bow or crossbow (so it may hold a shield pose). */
    default boolean notBowCrossbow(net.minecraft.world.entity.LivingEntity mob, net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.Item item = mob.m_21120_(hand).m_41720_();
        return !(item instanceof net.minecraft.world.item.BowItem) && !(item instanceof net.minecraft.world.item.CrossbowItem);
    }
}
