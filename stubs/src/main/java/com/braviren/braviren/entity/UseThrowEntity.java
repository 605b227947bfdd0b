/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

import com.braviren.braviren.item.BravirenItemThrowUse;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

/** A mob that throws things by hand (the library's throwables). */
public interface UseThrowEntity {
    /** Whether it may throw now. */
    default boolean canUseThrow() { return true; }

    /**
     * Throws the throwable it holds (the main hand's, else the offhand's) at the target: the
     * item's own projectile (useBravirenThrowShoot) at the item's throwing speed.
     */
    default void useThrowShoot(LivingEntity thrower, LivingEntity target) {
        InteractionHand hand = thrower.m_21205_().m_41720_() instanceof BravirenItemThrowUse ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        if (thrower.m_21120_(hand).m_41720_() instanceof BravirenItemThrowUse item) {
            shootAt(thrower, target, item.useBravirenThrowShoot(thrower, hand), item.useBravirenThrowShootSpeed(thrower, hand));
        }
    }

    /**
     * Shoots a projectile from the shooter at a third of the target's height, raised 0.2 per block
     * of distance against the drop, at the speed, with a spread that narrows as the difficulty
     * rises (14 - 4 per difficulty step), and adds it to the level.
     */
    static void shootAt(LivingEntity shooter, LivingEntity target, Projectile projectile, float velocity) {
        if (projectile == null) {
            return;
        }
        double dx = target.m_20185_() - shooter.m_20185_();
        double dy = target.m_20227_(1.0D / 3.0D) - projectile.m_20186_();
        double dz = target.m_20189_() - shooter.m_20189_();
        projectile.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, velocity, (float) (14 - shooter.m_9236_().m_46791_().m_19028_() * 4));
        shooter.m_9236_().m_7967_(projectile);
    }
}
