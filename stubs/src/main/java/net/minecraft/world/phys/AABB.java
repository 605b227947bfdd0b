/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class AABB {
    public AABB() { }
    /** Whether the point lies in the box. */
    public boolean m_82383_(net.minecraft.world.phys.Vec3 v) { return m_82393_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public boolean m_82393_(double x, double y, double z) { return x >= this.f_82288_ && x < this.f_82291_ && y >= this.f_82289_ && y < this.f_82292_ && z >= this.f_82290_ && z < this.f_82293_; }
    /** The box moved by the given amounts. */
    public net.minecraft.world.phys.AABB m_82386_(double dx, double dy, double dz) { return new AABB(this.f_82288_ + dx, this.f_82289_ + dy, this.f_82290_ + dz, this.f_82291_ + dx, this.f_82292_ + dy, this.f_82293_ + dz); }
    /** The centre of the box. */
    public net.minecraft.world.phys.Vec3 m_82399_() { return new Vec3((this.f_82288_ + this.f_82291_) / 2, (this.f_82289_ + this.f_82292_) / 2, (this.f_82290_ + this.f_82293_) / 2); }
    public double m_82362_() { return this.f_82291_ - this.f_82288_; }
    public double m_82376_() { return this.f_82292_ - this.f_82289_; }
    public double m_82385_() { return this.f_82293_ - this.f_82290_; }
    /** The box stretched along the vector. */
    public net.minecraft.world.phys.AABB m_82369_(net.minecraft.world.phys.Vec3 v) { return new AABB(this.f_82288_ + Math.min(0, v.f_82479_), this.f_82289_ + Math.min(0, v.f_82480_), this.f_82290_ + Math.min(0, v.f_82481_), this.f_82291_ + Math.max(0, v.f_82479_), this.f_82292_ + Math.max(0, v.f_82480_), this.f_82293_ + Math.max(0, v.f_82481_)); }
    public java.lang.String toString() { return "AABB[" + this.f_82288_ + ", " + this.f_82289_ + ", " + this.f_82290_ + " -> " + this.f_82291_ + ", " + this.f_82292_ + ", " + this.f_82293_ + "]"; }
    /** Grown by the amount on every side. */
    public net.minecraft.world.phys.AABB m_82400_(double d) { return m_82377_(d, d, d); }
    /** Whether the two boxes overlap. */
    public boolean m_82381_(net.minecraft.world.phys.AABB o) { return o != null && this.f_82288_ < o.f_82291_ && this.f_82291_ > o.f_82288_ && this.f_82289_ < o.f_82292_ && this.f_82292_ > o.f_82289_ && this.f_82290_ < o.f_82293_ && this.f_82293_ > o.f_82290_; }
    /** Grown by the amounts on each axis, on both sides. */
    public net.minecraft.world.phys.AABB m_82377_(double x, double y, double z) { return new AABB(this.f_82288_ - x, this.f_82289_ - y, this.f_82290_ - z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z); }
    public AABB(net.minecraft.core.BlockPos p) { this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1); }
    /** Mean edge length. */
    public double m_82309_() { return (m_82362_() + m_82376_() + m_82385_()) / 3.0D; }
    public boolean m_82392_() { return Double.isNaN(this.f_82288_) || Double.isNaN(this.f_82289_) || Double.isNaN(this.f_82290_) || Double.isNaN(this.f_82291_) || Double.isNaN(this.f_82292_) || Double.isNaN(this.f_82293_); }
    public AABB(double x0, double y0, double z0, double x1, double y1, double z1) { this.f_82288_ = Math.min(x0, x1); this.f_82289_ = Math.min(y0, y1); this.f_82290_ = Math.min(z0, z1); this.f_82291_ = Math.max(x0, x1); this.f_82292_ = Math.max(y0, y1); this.f_82293_ = Math.max(z0, z1); }
    public AABB(net.minecraft.world.phys.Vec3 a, net.minecraft.world.phys.Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }
    /** A box of the given size around a centre. */
    public static net.minecraft.world.phys.AABB m_165882_(net.minecraft.world.phys.Vec3 c, double w, double h, double d) { return new AABB(c.f_82479_ - w / 2, c.f_82480_ - h / 2, c.f_82481_ - d / 2, c.f_82479_ + w / 2, c.f_82480_ + h / 2, c.f_82481_ + d / 2); }
    /**
     * Public and mutable here; the game's box fields are final.
     */
    public double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;
    /** Where the line from a to b first enters the box; empty when it misses it. */
    public java.util.Optional<net.minecraft.world.phys.Vec3> m_82371_(net.minecraft.world.phys.Vec3 a, net.minecraft.world.phys.Vec3 b) {
        double[] min = { f_82288_, f_82289_, f_82290_ }, max = { f_82291_, f_82292_, f_82293_ };
        double[] from = { a.f_82479_, a.f_82480_, a.f_82481_ }, to = { b.f_82479_, b.f_82480_, b.f_82481_ };
        double enter = 0.0D, exit = 1.0D;
        for (int i = 0; i < 3; i++) {
            double d = to[i] - from[i];
            if (Math.abs(d) < 1.0E-9D) {
                if (from[i] < min[i] || from[i] > max[i]) return java.util.Optional.empty();
                continue;
            }
            double t0 = (min[i] - from[i]) / d, t1 = (max[i] - from[i]) / d;
            enter = Math.max(enter, Math.min(t0, t1));
            exit = Math.min(exit, Math.max(t0, t1));
        }
        return enter > exit ? java.util.Optional.empty() : java.util.Optional.of(a.m_165921_(b, enter));
    }
    /** Grown by the amount on every side (as its callers use it). */
    public net.minecraft.world.phys.AABB m_82406_(double d) { return m_82400_(d); }
    /**
     * Gives null here, where the game returns a new box.
     */
    public net.minecraft.world.phys.AABB m_82363_(double a0, double a1, double a2) { return null; }
    /** Shrunk on one side per axis: a negative amount raises the min, a positive one lowers the max. */
    public net.minecraft.world.phys.AABB m_165897_(double a0, double a1, double a2) {
        double x0 = f_82288_, y0 = f_82289_, z0 = f_82290_, x1 = f_82291_, y1 = f_82292_, z1 = f_82293_;
        if (a0 < 0) x0 -= a0; else x1 -= a0;
        if (a1 < 0) y0 -= a1; else y1 -= a1;
        if (a2 < 0) z0 -= a2; else z1 -= a2;
        return new AABB(x0, y0, z0, x1, y1, z1);
    }
}
