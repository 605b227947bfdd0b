/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

/** A mob that throws javelins. */
public interface UseThrownJavelinEntity {
    /** Throws the javelin it holds at the target (see UseThrownSpearEntity.useTridentShoot), at speed 1.6. */
    default void useTridentShoot(net.minecraft.world.entity.LivingEntity thrower, net.minecraft.world.entity.LivingEntity target) {
        UseThrownSpearEntity.throwHeld(thrower, target, 1.6F);
    }

    /** Throws the javelin it holds at the target at the given speed. */
    default void useTridentShoot(net.minecraft.world.entity.LivingEntity thrower, net.minecraft.world.entity.LivingEntity target, float velocity) {
        UseThrownSpearEntity.throwHeld(thrower, target, velocity);
    }
}
