/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

/**
 * Walks a mob toward a wanted position: each tick it turns the mob toward it and sets its
 * speed (speed modifier times its movement speed attribute) and forward input.
 */
public class MoveControl {
    /** The mob moved. */
    protected final net.minecraft.world.entity.Mob f_24974_;
    /** Wanted x, y, z and speed modifier. */
    protected double f_24975_, f_24976_, f_24977_, f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl() { this(null); }
    public MoveControl(java.lang.Object mob) { this.f_24974_ = (net.minecraft.world.entity.Mob) mob; }

    public boolean m_24995_() { return this.f_24981_ == Operation.MOVE_TO; }
    public double m_24999_() { return this.f_24978_; }
    public double m_25000_() { return this.f_24975_; }
    public double m_25001_() { return this.f_24976_; }
    public double m_25002_() { return this.f_24977_; }
    /** Sets where to walk and how fast. */
    public void m_6849_(double x, double y, double z, double speed) { this.f_24975_ = x; this.f_24976_ = y; this.f_24977_ = z; this.f_24978_ = speed; this.f_24981_ = Operation.MOVE_TO; }
    /** One tick of walking. */
    public void m_8126_() {
        net.minecraft.world.entity.Mob mob = this.f_24974_;
        if (mob == null) return;
        if (this.f_24981_ != Operation.MOVE_TO) { mob.m_21564_(0.0F); return; }
        this.f_24981_ = Operation.WAIT;
        double dx = this.f_24975_ - mob.m_20185_(), dz = this.f_24977_ - mob.m_20189_();
        if (dx * dx + dz * dz < 2.5E-7D) { mob.m_21564_(0.0F); return; }
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx))) - 90.0F;
        mob.m_146922_(m_24991_(mob.m_146908_(), yaw, 90.0F));
        float speed = (float) (this.f_24978_ * mob.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_));
        double dist = Math.sqrt(dx * dx + dz * dz);
        // Speed is capped at the distance left here; the game does not cap it, and it also jumps
        // toward higher targets.
        mob.m_7910_((float) Math.min(speed, dist));
        mob.m_21564_(1.0F);
    }
    /** An angle in degrees turned toward another by at most max. */
    protected float m_24991_(float from, float to, float max) {
        float d = net.minecraft.util.Mth.m_14177_(to - from);
        return from + Math.max(-max, Math.min(max, d));
    }

    public static enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING, ;  }
}
