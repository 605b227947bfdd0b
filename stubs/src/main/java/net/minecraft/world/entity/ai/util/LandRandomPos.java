/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.util;

/** Random spots on land (not in water) for a mob to walk to; see DefaultRandomPos. */
public class LandRandomPos {
    public LandRandomPos() { }
    /** A spot on land up to xz blocks off horizontally and y up or down, away from the position. */
    public static net.minecraft.world.phys.Vec3 m_148521_(java.lang.Object a0, int a1, int a2, java.lang.Object a3) {
        net.minecraft.world.entity.PathfinderMob mob = (net.minecraft.world.entity.PathfinderMob) a0;
        return onLand(mob, () -> DefaultRandomPos.m_148407_(mob, a1, a2, (net.minecraft.world.phys.Vec3) a3));
    }
    /** A spot on land up to xz blocks off horizontally and y up or down. */
    public static net.minecraft.world.phys.Vec3 m_148488_(java.lang.Object a0, int a1, int a2) {
        net.minecraft.world.entity.PathfinderMob mob = (net.minecraft.world.entity.PathfinderMob) a0;
        return onLand(mob, () -> DefaultRandomPos.m_148403_(mob, a1, a2));
    }
    /** Up to 10 tries for a spot whose block holds no water, else none. */
    private static net.minecraft.world.phys.Vec3 onLand(net.minecraft.world.entity.PathfinderMob mob, java.util.function.Supplier<net.minecraft.world.phys.Vec3> pick) {
        for (int i = 0; i < 10; i++) {
            net.minecraft.world.phys.Vec3 pos = pick.get();
            if (pos != null && !mob.m_9236_().m_6425_(net.minecraft.core.BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_)).m_205070_(net.minecraft.tags.FluidTags.f_13131_)) return pos;
        }
        return null;
    }
}
