/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public interface CrossbowAttackMob extends net.minecraft.world.entity.monster.RangedAttackMob {
    default boolean canDrownInFluidType(java.lang.Object a0) { return false; }
    /**
     * Aims a crossbow shot from the shooter at a third of the target's height, raised 0.2 per
     * block of distance against the drop and turned by the angle (degrees, for the side shots),
     * and shoots it at the speed, with a spread that narrows as the difficulty rises.
     */
    default void m_32322_(net.minecraft.world.entity.LivingEntity shooter, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.projectile.Projectile projectile, float angle, float velocity) {
        double dx = target.m_20185_() - shooter.m_20185_();
        double dz = target.m_20189_() - shooter.m_20189_();
        double dy = target.m_20227_(1.0D / 3.0D) - projectile.m_20186_() + Math.sqrt(dx * dx + dz * dz) * 0.2D;
        org.joml.Vector3f aim = m_252851_(shooter, new net.minecraft.world.phys.Vec3(dx, dy, dz), angle);
        projectile.m_6686_(aim.x(), aim.y(), aim.z(), velocity, (float) (14 - shooter.m_9236_().m_46791_().m_19028_() * 4));
    }
    /** The direction, as a unit vector, turned by the angle (degrees) about the upward axis. */
    default org.joml.Vector3f m_252851_(net.minecraft.world.entity.LivingEntity shooter, net.minecraft.world.phys.Vec3 direction, float angle) {
        // The game turns about an axis square to the aim, which matches this only for level shots.
        net.minecraft.world.phys.Vec3 d = direction.m_82541_();
        double r = Math.toRadians(angle);
        return new org.joml.Vector3f((float) (d.f_82479_ * Math.cos(r) - d.f_82481_ * Math.sin(r)), (float) d.f_82480_, (float) (d.f_82479_ * Math.sin(r) + d.f_82481_ * Math.cos(r)));
    }
    /** Told that it shot its crossbow. */
    default void m_5847_() { }
    /** Shows it charging its crossbow (or not). */
    default void m_6136_(boolean a0) { }
    default void m_5811_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.entity.projectile.Projectile a2, float a3) { }
    default net.minecraft.world.entity.LivingEntity m_5448_() { return null; }
}
