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
    /**
     * Raises or lowers its shield, each tick: while it fights (is aggressive) and its shield may be
     * used, it raises a shield held in its off hand (or in its main hand, the other hand holding
     * no bow or crossbow) unless it uses something already; otherwise a raised shield goes down.
     */
    default void useBlockingItem(net.minecraft.world.entity.LivingEntity mob) {
        // Only a Mob can be checked for m_5912_. Any other LivingEntity goes straight to the
        // lowering step.
        if (mob instanceof net.minecraft.world.entity.Mob fighter && fighter.m_5912_() && this.shieldCanUse()) {
            // The offhand shield wins when both hands hold one. Each return keeps the lowering
            // step at the end from running on a tick when the shield should stay up.
            if (this.notBowCrossbow(mob, net.minecraft.world.InteractionHand.MAIN_HAND) && mob.m_21206_().m_41720_() instanceof net.minecraft.world.item.ShieldItem) {
                // The m_6117_ guard keeps a use that is already going on, a raised shield or any
                // other item, from being restarted every tick.
                if (!mob.m_6117_()) {
                    mob.m_6672_(net.minecraft.world.InteractionHand.OFF_HAND);
                }
                return;
            }
            if (this.notBowCrossbow(mob, net.minecraft.world.InteractionHand.OFF_HAND) && mob.m_21205_().m_41720_() instanceof net.minecraft.world.item.ShieldItem) {
                if (!mob.m_6117_()) {
                    mob.m_6672_(net.minecraft.world.InteractionHand.MAIN_HAND);
                }
                return;
            }
        }
        // The shield is lowered only when the item in use is a shield, so any other item in use,
        // such as a drawn bow, is left alone.
        if (mob.m_21211_().m_41720_() instanceof net.minecraft.world.item.ShieldItem) {
            mob.m_5810_();
        }
    }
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
        // An empty hand, or any item that is neither a bow nor a crossbow, passes this check.
        net.minecraft.world.item.Item item = mob.m_21120_(hand).m_41720_();
        return !(item instanceof net.minecraft.world.item.BowItem) && !(item instanceof net.minecraft.world.item.CrossbowItem);
    }
}
