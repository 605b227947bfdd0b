/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class Projectile extends net.minecraft.world.entity.Entity implements net.minecraft.world.entity.TraceableEntity {
    public Projectile() { }
    protected void m_150155_(net.minecraft.world.entity.Entity a0) { }
    protected boolean m_37136_(net.minecraft.world.entity.player.Player a0) { return false; }
    public net.minecraft.world.entity.player.Player m_37168_() { return null; }
    public void m_37251_(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1, java.lang.Object a2, float a3, float a4, float a5) { }
    public java.lang.Object m_20063_(double a0, double a1, double a2) { return null; }
    public boolean isZsiein(java.lang.Object a0) { return false; }
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) { }
    public float m_213856_() { return 0.0F; }
    public float m_6143_() { return 0.0F; }
    public java.lang.Object m_20063_(double[] a0) { return null; }
    /** Whether it can hit entity: a living (not removed) entity other than its shooter. */
    protected boolean m_5603_(net.minecraft.world.entity.Entity a0) { return a0 != null && a0 != this && a0.m_6084_() && a0 != this.m_19749_(); }
    /** The entity its effects come from: its owner, else itself. */
    public net.minecraft.world.entity.Entity m_150173_() { net.minecraft.world.entity.Entity o = this.m_19749_(); return o != null ? o : this; }
    public void m_19970_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1) { }
    public void m_6123_(net.minecraft.world.entity.player.Player a0) { }
    protected void m_8060_(net.minecraft.world.phys.BlockHitResult a0) { }
    /** Whether entity is the one that shot it. */
    public boolean m_150171_(net.minecraft.world.entity.Entity a0) { return a0 != null && a0 == this.m_19749_(); }
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) { }
    public void m_19915_(java.lang.Object a0, java.lang.Object a1) { }
    private net.minecraft.world.entity.Entity owner;
    /** Sets who shot it. */
    public void m_5602_(net.minecraft.world.entity.Entity a0) { this.owner = a0; }
    /** Who shot it. */
    @Override
    public net.minecraft.world.entity.Entity m_19749_() {
        return this.owner;
    }
    public void m_20090_() { }
    public Projectile(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public void m_6686_(double a0, double a1, double a2, float a3, float a4) { }
    public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    public void TrailParticle(float a0) { }
}
