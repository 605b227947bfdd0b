/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

/**
 * A thrown projectile: each tick it hits the first entity or block in its way, then flies on by
 * its motion, slowed by the air (more in water) and pulled down by its gravity.
 */
public class ThrowableProjectile extends net.minecraft.world.entity.projectile.Projectile {
    public ThrowableProjectile(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public ThrowableProjectile() { }
    /** How much it falls each tick. */
    protected float m_7139_() { return 0.03F; }
    /** One tick: hit what is in the way, then move, slow down and fall. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        net.minecraft.world.phys.HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != net.minecraft.world.phys.HitResult.Type.MISS && !this.m_9236_().f_46443_) {
            this.m_6532_(hit);
            if (this.m_213877_()) return;
        }
        net.minecraft.world.phys.Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        // The game eases its rotation toward the motion each tick, while this snaps to it.
        this.faceMotion();
        motion = motion.m_82490_(this.m_20069_() ? 0.8D : 0.99D);
        if (!this.m_20068_()) motion = motion.m_82520_(0.0D, -this.m_7139_(), 0.0D);
        this.m_20256_(motion);
        if (this.belowLevel()) this.m_146870_();
    }
}
