/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class ProjectileUtil {
    public ProjectileUtil() { }
    public static net.minecraft.world.phys.EntityHitResult m_37287_(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.world.phys.Vec3 a1, net.minecraft.world.phys.Vec3 a2, net.minecraft.world.phys.AABB a3, java.util.function.Function a4, java.lang.Object a5) { return null; }
    public static void m_37284_(net.minecraft.world.entity.projectile.Projectile a0, float a1) { }
    public static net.minecraft.world.phys.HitResult m_278158_(net.minecraft.world.entity.projectile.Projectile a0, java.lang.Object a1) { return null; }
    public static net.minecraft.world.InteractionHand m_37297_(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1) { return null; }
    public static net.minecraft.world.entity.projectile.AbstractArrow m_37300_(java.lang.Object a0, net.minecraft.world.item.ItemStack a1, float a2) { return null; }
}
