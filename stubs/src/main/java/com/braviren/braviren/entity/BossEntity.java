/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/**
 * A boss: it has a boss bar, may play its own music while it fights, and may take its hurts under
 * the library's boss damage rules, which the library applies when it is hurt
 * (event.BossDamageEvent). Where a rule is on: after armour, a hit takes at most PercentageDamage
 * (a fraction) of the boss's maximum health, and at most DamageCap; and for DamageCooldownTick
 * ticks after a hit that took health, further hits are refused.
 */
public interface BossEntity {
    /** The music played near the boss while it fights, or null for none. */
    default SoundEvent getBossMusic() { return null; }

    /** Whether it is a legendary boss. */
    default boolean isLegendary() { return false; }

    default boolean hasPercentageDamage() { return false; }

    /** The most one hit of the source takes, as a fraction of the boss's maximum health. */
    default float PercentageDamage(DamageSource source) { return 1.0F; }

    default boolean hasDamageCap() { return false; }

    /** The most one hit of the source (by the attacker, or null) takes. */
    default float DamageCap(DamageSource source, Entity attacker) { return Float.MAX_VALUE; }

    default boolean hasDamageCooldownTick() { return false; }

    /** The ticks after a hit of the source (by the attacker, or null) in which the boss takes no other hit. */
    default float DamageCooldownTick(DamageSource source, Entity attacker) { return 0.0F; }
}
