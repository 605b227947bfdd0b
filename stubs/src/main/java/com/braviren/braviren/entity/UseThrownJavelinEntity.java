/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

/** A mob that throws javelins. */
public interface UseThrownJavelinEntity {
    /** Throws the javelin it holds at the target (no projectile in the stand-in). */
    default void useTridentShoot(net.minecraft.world.entity.LivingEntity thrower, net.minecraft.world.entity.LivingEntity target) { }
}
