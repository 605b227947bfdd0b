/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.util;

/** Random spots for a mob to walk to (no blocks stop it in the stand-in's levels; a water-bound one keeps to water). */
public class DefaultRandomPos {
    public DefaultRandomPos() { }
    /** A spot up to xz blocks off horizontally and y up or down. */
    public static net.minecraft.world.phys.Vec3 m_148403_(net.minecraft.world.entity.PathfinderMob mob, int xz, int y) {
        net.minecraft.util.RandomSource r = mob.m_217043_();
        return inWater(mob, () -> new net.minecraft.world.phys.Vec3(mob.m_20185_() + r.m_188503_(2 * xz + 1) - xz, mob.m_20186_() + r.m_188503_(2 * y + 1) - y, mob.m_20189_() + r.m_188503_(2 * xz + 1) - xz));
    }
    /** A spot up to xz blocks off toward the direction, within the angle (radians) of it. */
    public static net.minecraft.world.phys.Vec3 m_148412_(net.minecraft.world.entity.PathfinderMob mob, int xz, int y, net.minecraft.world.phys.Vec3 direction, double angle) {
        net.minecraft.util.RandomSource r = mob.m_217043_();
        return inWater(mob, () -> {
            double toward = Math.atan2(direction.f_82481_, direction.f_82479_) + (r.m_188500_() * 2.0D - 1.0D) * angle;
            double dist = 1.0D + r.m_188500_() * (xz - 1);
            return new net.minecraft.world.phys.Vec3(mob.m_20185_() + Math.cos(toward) * dist, mob.m_20186_() + r.m_188503_(2 * y + 1) - y, mob.m_20189_() + Math.sin(toward) * dist);
        });
    }
    /** A mob whose way keeps to water (a water-bound navigation) takes only a spot in water: up to 10 tries, else none. */
    private static net.minecraft.world.phys.Vec3 inWater(net.minecraft.world.entity.PathfinderMob mob, java.util.function.Supplier<net.minecraft.world.phys.Vec3> pick) {
        // The game rejects spots outside the world or the mob's home range, or unsafe to stand on;
        // this stub does not.
        if (!(mob.m_21573_() instanceof net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation)) return pick.get();
        for (int i = 0; i < 10; i++) {
            net.minecraft.world.phys.Vec3 pos = pick.get();
            if (mob.m_9236_().m_6425_(net.minecraft.core.BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_)).m_205070_(net.minecraft.tags.FluidTags.f_13131_)) return pos;
        }
        return null;
    }
    /** A spot up to xz blocks off, away from the position. */
    public static net.minecraft.world.phys.Vec3 m_148407_(net.minecraft.world.entity.PathfinderMob mob, int xz, int y, net.minecraft.world.phys.Vec3 from) {
        net.minecraft.world.phys.Vec3 away = mob.m_20182_().m_82546_(from);
        if (away.f_82479_ * away.f_82479_ + away.f_82481_ * away.f_82481_ < 1.0E-6D) return m_148403_(mob, xz, y);
        return m_148412_(mob, xz, y, away, Math.PI / 2.0D);
    }
}
