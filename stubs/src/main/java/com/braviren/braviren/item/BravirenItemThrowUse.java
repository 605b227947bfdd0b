/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/** A thing thrown by hand: it makes its own projectile and says how fast it flies. */
public interface BravirenItemThrowUse {
    /** Whether it is thrown (as all of these are). */
    default boolean isBravirenThrow() { return true; }

    /** The projectile thrown by the holder from that hand. */
    net.minecraft.world.entity.projectile.Projectile useBravirenThrowShoot(net.minecraft.world.entity.LivingEntity thrower, net.minecraft.world.InteractionHand hand);

    /** The speed it is thrown at. */
    float useBravirenThrowShootSpeed(net.minecraft.world.entity.LivingEntity thrower, net.minecraft.world.InteractionHand hand);
}
