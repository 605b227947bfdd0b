/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class Projectile extends net.minecraft.world.entity.Entity implements net.minecraft.world.entity.TraceableEntity {
    public Projectile() { }
    protected void m_150155_(net.minecraft.world.entity.Entity a0) { }
    protected boolean m_37136_(net.minecraft.world.entity.player.Player a0) { return false; }
    public net.minecraft.world.entity.player.Player m_37168_() { return null; }
    /**
     * Shoots it from the shooter's rotation (pitch, yaw, a pitch offset), at the velocity and
     * inaccuracy given; it takes on the shooter's own motion (upward only when airborne).
     */
    public void m_37251_(net.minecraft.world.entity.Entity a0, float a1, float a2, float a3, float a4, float a5) {
        double p = Math.toRadians(a1), y = Math.toRadians(a2), r = Math.toRadians(a1 + a3);
        this.m_6686_(-Math.sin(y) * Math.cos(p), -Math.sin(r), Math.cos(y) * Math.cos(p), a4, a5);
        net.minecraft.world.phys.Vec3 m = a0.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(m.f_82479_, a0.m_20096_() ? 0.0D : m.f_82480_, m.f_82481_));
    }
    public java.lang.Object m_20063_(double a0, double a1, double a2) { return null; }
    /** Told that it hit an entity: a plain projectile does nothing more. */
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) { }
    public float m_213856_() { return 0.0F; }
    public float m_6143_() { return 0.0F; }
    public java.lang.Object m_20063_(double[] a0) { return null; }
    /** Whether it can hit entity: a living (not removed) entity that can be picked (m_6087_), other than its shooter. */
    protected boolean m_5603_(net.minecraft.world.entity.Entity a0) { return a0 != null && a0 != this && a0.m_6084_() && a0.m_6087_() && a0 != this.m_19749_(); }
    /** The entity its effects come from: its owner, else itself. */
    public net.minecraft.world.entity.Entity m_150173_() { net.minecraft.world.entity.Entity o = this.m_19749_(); return o != null ? o : this; }
    /** After the attacker hurt the target: the enchantments on the target's and the attacker's equipment act. */
    public void m_19970_(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.Entity a1) {
        if (a1 instanceof net.minecraft.world.entity.LivingEntity target) net.minecraft.world.item.enchantment.EnchantmentHelper.m_44823_(target, a0);
        net.minecraft.world.item.enchantment.EnchantmentHelper.m_44896_(a0, a1);
    }
    /** Told that it hit a block: a plain projectile does nothing more. */
    protected void m_8060_(net.minecraft.world.phys.BlockHitResult a0) { }
    /** Whether entity is the one that shot it. */
    public boolean m_150171_(net.minecraft.world.entity.Entity a0) { return a0 != null && a0 == this.m_19749_(); }
    /** Hits: an entity hit goes to m_5790_, a block hit to m_8060_, a miss nowhere. */
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) {
        if (a0 instanceof net.minecraft.world.phys.EntityHitResult entityHit && a0.m_6662_() == net.minecraft.world.phys.HitResult.Type.ENTITY) this.m_5790_(entityHit);
        else if (a0 instanceof net.minecraft.world.phys.BlockHitResult blockHit && a0.m_6662_() == net.minecraft.world.phys.HitResult.Type.BLOCK) this.m_8060_(blockHit);
    }
    /** Turns it to the yaw and pitch given (each taken within a turn). */
    public void m_19915_(java.lang.Object a0, java.lang.Object a1) { this.m_146922_(((Number) a0).floatValue() % 360.0F); this.m_146926_(((Number) a1).floatValue() % 360.0F); }
    /**
     * The owner is not saved here, while the game stores its UUID as Owner and looks the entity up
     * again.
     */
    private net.minecraft.world.entity.Entity owner;
    /** Sets who shot it. */
    public void m_5602_(net.minecraft.world.entity.Entity a0) { this.owner = a0; }
    /** Who shot it. */
    @Override
    public net.minecraft.world.entity.Entity m_19749_() {
        // m_5603_ never lets it hit this owner, while the game does once the projectile has left
        // it.
        return this.owner;
    }
    public void m_20090_() { }
    public Projectile(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /**
     * Shoots it along (x, y, z) at the velocity: the direction is spread by the inaccuracy, and
     * it turns to face where it flies.
     */
    public void m_6686_(double a0, double a1, double a2, float a3, float a4) {
        net.minecraft.world.phys.Vec3 d = new net.minecraft.world.phys.Vec3(a0, a1, a2).m_82541_();
        d = d.m_82520_(this.f_19796_.m_188583_() * 0.0075D * a4, this.f_19796_.m_188583_() * 0.0075D * a4, this.f_19796_.m_188583_() * 0.0075D * a4).m_82490_(a3);
        this.m_20256_(d);
        // The game's shoot turns it by atan2(x, z) and atan2(y, horizontal), which are the negated
        // angles of faceMotion.
        this.faceMotion();
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }
    /** Stand-in helper: turns it to face along its motion. */
    protected void faceMotion() {
        net.minecraft.world.phys.Vec3 d = this.m_20184_();
        if (d.m_82556_() < 1.0E-12D) return;
        this.m_146922_((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
        this.m_146926_((float) Math.toDegrees(-Math.atan2(d.f_82480_, d.m_165924_())));
    }
    /** Stand-in helper: gone below the bottom of the level (no ground stops it there). */
    protected boolean belowLevel() { return this.m_9236_() != null && this.m_20186_() < this.m_9236_().m_141937_() - 64; }
    public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    public void TrailParticle(float a0) { }
}
