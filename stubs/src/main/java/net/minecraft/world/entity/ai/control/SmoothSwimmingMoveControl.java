/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

public class SmoothSwimmingMoveControl extends net.minecraft.world.entity.ai.control.MoveControl {
    public SmoothSwimmingMoveControl() { }
    /** Its speed factor in water. */
    private float inWater = 1.0F;
    /**
     * Only the in-water factor is kept; the turn limits, the out-of-water factor and the gravity
     * flag are ignored.
     */
    public SmoothSwimmingMoveControl(java.lang.Object a0, int a1, int a2, float a3, float a4, boolean a5) {
        super(a0);
        this.inWater = a3;
    }
    /** One tick: in water the mob turns toward the wanted position and swims straight to it, rising or sinking too, at its speed times the in-water factor; out of water it walks. */
    @Override
    public void m_8126_() {
        net.minecraft.world.entity.Mob mob = this.f_24974_;
        if (mob == null || this.f_24981_ != Operation.MOVE_TO || !mob.m_20069_()) {
            if (mob != null) mob.f_20901_ = 0.0F;
            super.m_8126_();
            return;
        }
        this.f_24981_ = Operation.WAIT;
        double dx = this.f_24975_ - mob.m_20185_(), dy = this.f_24976_ - mob.m_20186_(), dz = this.f_24977_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-4D) { mob.m_21564_(0.0F); mob.f_20901_ = 0.0F; return; }
        mob.m_146922_(m_24991_(mob.m_146908_(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, 90.0F));
        mob.m_7910_((float) (this.f_24978_ * mob.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_) * this.inWater));
        mob.m_21564_((float) (Math.sqrt(dx * dx + dz * dz) / dist));
        mob.f_20901_ = (float) (dy / dist);
    }
}
