/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class Fireball extends net.minecraft.world.entity.projectile.AbstractHurtingProjectile implements net.minecraft.world.entity.projectile.ItemSupplier {
    public Fireball() { }
    protected float m_306220_() { return 0.0F; }
    protected float m_6884_() { return 0.0F; }
    public net.minecraft.world.item.ItemStack m_37018_() { return null; }
    protected boolean m_5931_() { return false; }
    protected net.minecraft.core.particles.ParticleOptions m_5967_() { return null; }
    public Fireball(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) {
        super((net.minecraft.world.entity.EntityType) a0, a5);
        this.m_6034_(a1.m_20185_(), a1.m_20186_(), a1.m_20189_());
        this.m_20334_(a2, a3, a4);
    }
    public Fireball(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public java.lang.Object f_36815_;
    public java.lang.Object f_36814_;
    public java.lang.Object f_36813_;
}
