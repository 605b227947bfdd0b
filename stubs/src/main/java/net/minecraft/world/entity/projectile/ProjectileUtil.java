/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class ProjectileUtil {
    public ProjectileUtil() { }
    /**
     * The nearest entity in the box (other than a0, taken by the filter, within the squared
     * distance) that the ray from a1 to a2 passes through, with where the ray meets it.
     */
    public static net.minecraft.world.phys.EntityHitResult m_37287_(net.minecraft.world.entity.Entity a0, net.minecraft.world.phys.Vec3 a1, net.minecraft.world.phys.Vec3 a2, net.minecraft.world.phys.AABB a3, java.util.function.Predicate<net.minecraft.world.entity.Entity> a4, double a5) {
        if (a0.m_9236_() == null) return null;
        net.minecraft.world.entity.Entity best = null;
        net.minecraft.world.phys.Vec3 bestAt = null;
        double bestDistance = a5;
        for (net.minecraft.world.entity.Entity other : a0.m_9236_().m_6249_(a0, a3, o -> a4 == null || a4.test(o))) {
            net.minecraft.world.phys.AABB box = other.m_20191_().m_82400_(0.3D);
            net.minecraft.world.phys.Vec3 at = box.m_82383_(a1) ? a1 : clip(box, a1, a2);
            if (at == null) continue;
            double d = a1.m_82557_(at);
            if (d < bestDistance) { bestDistance = d; best = other; bestAt = at; }
        }
        return best == null ? null : new net.minecraft.world.phys.EntityHitResult(best, bestAt);
    }
    /** Turns the projectile's rotation a share (the rate) of the way towards where it flies. */
    public static void m_37284_(net.minecraft.world.entity.Entity a0, float a1) {
        net.minecraft.world.phys.Vec3 d = a0.m_20184_();
        if (d.m_82556_() < 1.0E-12D) return;
        float yRot = (float) Math.toDegrees(Math.atan2(d.f_82479_, d.f_82481_));
        float xRot = (float) Math.toDegrees(Math.atan2(d.f_82480_, d.m_165924_()));
        a0.m_146926_(a0.m_146909_() + (xRot - a0.m_146909_()) * a1);
        a0.m_146922_(a0.m_146908_() + (yRot - a0.m_146908_()) * a1);
    }
    /**
     * What the entity hits moving on by its motion this tick: the first block in the way (as far
     * as the level holds blocks), unless an entity that the filter takes is met before it; else a
     * miss at where it would end (a still one hits nothing).
     */
    public static net.minecraft.world.phys.HitResult m_278158_(net.minecraft.world.entity.Entity a0, java.util.function.Predicate<net.minecraft.world.entity.Entity> a1) {
        net.minecraft.world.phys.Vec3 from = a0.m_20182_();
        net.minecraft.world.phys.Vec3 motion = a0.m_20184_();
        net.minecraft.world.phys.Vec3 to = from.m_82549_(motion);
        if (a0.m_9236_() == null || motion.m_82556_() < 1.0E-10D) return new net.minecraft.world.phys.HitResult(to);
        // The game clips against block collision shapes, while this stub counts every non-air
        // block as a full cube, sampled every 0.05 along the path.
        net.minecraft.world.phys.HitResult block = standInClipBlocks(a0.m_9236_(), from, to);
        if (block != null) to = block.m_82450_();
        net.minecraft.world.phys.AABB swept = a0.m_20191_().m_82369_(motion).m_82400_(1.0D);
        net.minecraft.world.phys.EntityHitResult entity = m_37287_(a0, from, to, swept, a1, Double.MAX_VALUE);
        if (entity != null) return entity;
        return block != null ? block : new net.minecraft.world.phys.HitResult(to);
    }
    /**
     * Stand-in helper: the first block (any block that is not air) that the line from a1 to a2 runs into, as a hit
     * on the side it came in by; null when the way is clear.
     */
    public static net.minecraft.world.phys.BlockHitResult standInClipBlocks(net.minecraft.world.level.Level a0, net.minecraft.world.phys.Vec3 a1, net.minecraft.world.phys.Vec3 a2) {
        double length = a1.m_82554_(a2);
        int steps = Math.max(1, (int) Math.ceil(length / 0.05D));
        net.minecraft.core.BlockPos last = net.minecraft.core.BlockPos.m_274446_(a1);
        for (int i = 0; i <= steps; i++) {
            net.minecraft.world.phys.Vec3 at = a1.m_165921_(a2, (double) i / steps);
            net.minecraft.core.BlockPos pos = net.minecraft.core.BlockPos.m_274446_(at);
            if (!a0.m_8055_(pos).m_60795_()) {
                net.minecraft.core.Direction side = net.minecraft.core.Direction.UP;
                if (pos.m_123341_() != last.m_123341_()) side = pos.m_123341_() > last.m_123341_() ? net.minecraft.core.Direction.WEST : net.minecraft.core.Direction.EAST;
                else if (pos.m_123343_() != last.m_123343_()) side = pos.m_123343_() > last.m_123343_() ? net.minecraft.core.Direction.NORTH : net.minecraft.core.Direction.SOUTH;
                else if (pos.m_123342_() > last.m_123342_()) side = net.minecraft.core.Direction.DOWN;
                return new net.minecraft.world.phys.BlockHitResult(at, side, pos, false);
            }
            last = pos;
        }
        return null;
    }
    /** Where the line from a to b first enters the box, or null if it misses it. */
    private static net.minecraft.world.phys.Vec3 clip(net.minecraft.world.phys.AABB box, net.minecraft.world.phys.Vec3 a, net.minecraft.world.phys.Vec3 b) {
        double[] min = { box.f_82288_, box.f_82289_, box.f_82290_ }, max = { box.f_82291_, box.f_82292_, box.f_82293_ };
        double[] start = { a.f_82479_, a.f_82480_, a.f_82481_ }, delta = { b.f_82479_ - a.f_82479_, b.f_82480_ - a.f_82480_, b.f_82481_ - a.f_82481_ };
        double enter = 0.0D, exit = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(delta[i]) < 1.0E-9D) {
                if (start[i] < min[i] || start[i] > max[i]) return null;
                continue;
            }
            double t0 = (min[i] - start[i]) / delta[i], t1 = (max[i] - start[i]) / delta[i];
            enter = Math.max(enter, Math.min(t0, t1));
            exit = Math.min(exit, Math.max(t0, t1));
            if (enter > exit) return null;
        }
        return a.m_165921_(b, enter);
    }
    /** The hand holding the item: the main hand if it does, else the off hand. */
    public static net.minecraft.world.InteractionHand m_37297_(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1) {
        return a0.m_21205_().m_150930_(a1) ? net.minecraft.world.InteractionHand.MAIN_HAND : net.minecraft.world.InteractionHand.OFF_HAND;
    }
    /**
     * A mob's arrow: made by the arrow item of the stack (a plain arrow for another item), shot
     * by the mob, a little stronger by the damage modifier.
     */
    public static net.minecraft.world.entity.projectile.AbstractArrow m_37300_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1, float a2) {
        net.minecraft.world.item.ArrowItem item = (net.minecraft.world.item.ArrowItem) (a1.m_41720_() instanceof net.minecraft.world.item.ArrowItem ? a1.m_41720_() : net.minecraft.world.item.Items.f_42412_);
        net.minecraft.world.entity.projectile.AbstractArrow arrow = item.m_6394_(a0.m_9236_(), a1, a0);
        // The game instead sets the base damage from this value, the difficulty and a random
        // spread, applies the mob's Power, Punch and Flame, and copies a tipped arrow's effects.
        arrow.m_36781_(arrow.m_36789_() + a2 * 2.0D);
        return arrow;
    }
}
