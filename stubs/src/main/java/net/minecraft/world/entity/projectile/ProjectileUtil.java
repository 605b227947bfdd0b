/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class ProjectileUtil {
    public ProjectileUtil() { }
    /** The first entity in the box that the ray from a1 to a2 meets and the filter accepts, within the squared distance (none in the stand-in). */
    public static net.minecraft.world.phys.EntityHitResult m_37287_(net.minecraft.world.entity.Entity a0, net.minecraft.world.phys.Vec3 a1, net.minecraft.world.phys.Vec3 a2, net.minecraft.world.phys.AABB a3, java.util.function.Predicate<net.minecraft.world.entity.Entity> a4, double a5) { return null; }
    public static void m_37284_(net.minecraft.world.entity.projectile.Projectile a0, float a1) { }
    /** What the entity would hit moving on by its motion this tick: the nearest entity (that the filter takes) its swept box meets, else a miss at where it would end. */
    public static net.minecraft.world.phys.HitResult m_278158_(net.minecraft.world.entity.Entity a0, java.util.function.Predicate<net.minecraft.world.entity.Entity> a1) {
        net.minecraft.world.phys.Vec3 from = a0.m_20182_();
        net.minecraft.world.phys.Vec3 motion = a0.m_20184_();
        net.minecraft.world.phys.Vec3 to = from.m_82549_(motion);
        if (a0.m_9236_() == null) return new net.minecraft.world.phys.HitResult(to);
        net.minecraft.world.phys.AABB swept = a0.m_20191_().m_82369_(motion).m_82400_(0.3D);
        net.minecraft.world.entity.Entity best = null;
        double bestDistance = Double.MAX_VALUE;
        for (net.minecraft.world.entity.Entity other : a0.m_9236_().m_6443_(net.minecraft.world.entity.Entity.class, swept, o -> o != a0 && (a1 == null || a1.test(o)))) {
            double d = other.m_20182_().m_82557_(from);
            if (d < bestDistance) { bestDistance = d; best = other; }
        }
        return best != null ? new net.minecraft.world.phys.EntityHitResult(best) : new net.minecraft.world.phys.HitResult(to);
    }
    public static net.minecraft.world.InteractionHand m_37297_(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1) { return null; }
    public static net.minecraft.world.entity.projectile.AbstractArrow m_37300_(java.lang.Object a0, net.minecraft.world.item.ItemStack a1, float a2) { return null; }
}
