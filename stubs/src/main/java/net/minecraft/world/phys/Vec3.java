/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class Vec3 implements net.minecraft.core.Position {
    public Vec3() { this(0.0D, 0.0D, 0.0D); }
    public org.joml.Vector3f m_252839_() { return new org.joml.Vector3f((float) this.f_82479_, (float) this.f_82480_, (float) this.f_82481_); }
    /** Squared distance to another point. */
    public double m_82557_(net.minecraft.world.phys.Vec3 o) { double dx = o.f_82479_ - this.f_82479_, dy = o.f_82480_ - this.f_82480_, dz = o.f_82481_ - this.f_82481_; return dx * dx + dy * dy + dz * dz; }
    /** Length. */
    public double m_82553_() { return Math.sqrt(m_82556_()); }
    /** Linear blend toward another point. */
    public net.minecraft.world.phys.Vec3 m_165921_(net.minecraft.world.phys.Vec3 o, double t) { return new Vec3(this.f_82479_ + (o.f_82479_ - this.f_82479_) * t, this.f_82480_ + (o.f_82480_ - this.f_82480_) * t, this.f_82481_ + (o.f_82481_ - this.f_82481_) * t); }
    public net.minecraft.world.phys.Vec3 m_82520_(double x, double y, double z) { return new Vec3(this.f_82479_ + x, this.f_82480_ + y, this.f_82481_ + z); }
    /** Distance to another point. */
    public double m_82554_(net.minecraft.world.phys.Vec3 o) { return Math.sqrt(m_82557_(o)); }
    /** The unit vector looking along the given pitch (x rotation) and yaw (y rotation), in degrees. */
    public static net.minecraft.world.phys.Vec3 m_82498_(float xRot, float yRot) { double p = Math.toRadians(xRot), y = Math.toRadians(yRot); return new Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p)); }
    /** This point moved by a random offset of up to the given amount on each axis. */
    /** This point moved the given distance in the direction. */
    public net.minecraft.world.phys.Vec3 m_231075_(net.minecraft.core.Direction d, double amount) { return m_82520_(d.m_122429_() * amount, d.m_122430_() * amount, d.m_122431_() * amount); }
    public net.minecraft.world.phys.Vec3 m_231075_(net.minecraft.util.RandomSource r, double amount) { return m_82520_((r.m_188501_() - 0.5F) * amount, (r.m_188501_() - 0.5F) * amount, (r.m_188501_() - 0.5F) * amount); }
    /** Rotated about the y axis by the given angle in radians. */
    public net.minecraft.world.phys.Vec3 m_82524_(float a) { double c = Math.cos(a), s = Math.sin(a); return new Vec3(this.f_82479_ * c + this.f_82481_ * s, this.f_82480_, this.f_82481_ * c - this.f_82479_ * s); }
    /** Dot product. */
    public double m_82526_(net.minecraft.world.phys.Vec3 o) { return this.f_82479_ * o.f_82479_ + this.f_82480_ * o.f_82480_ + this.f_82481_ * o.f_82481_; }
    /** The vector from this point to another. */
    public net.minecraft.world.phys.Vec3 m_82505_(net.minecraft.world.phys.Vec3 o) { return new Vec3(o.f_82479_ - this.f_82479_, o.f_82480_ - this.f_82480_, o.f_82481_ - this.f_82481_); }
    /** The middle of a block's bottom face. */
    public static net.minecraft.world.phys.Vec3 m_82539_(net.minecraft.core.Vec3i p) { return new Vec3(p.m_123341_() + 0.5D, p.m_123342_(), p.m_123343_() + 0.5D); }
    public net.minecraft.world.phys.Vec3 m_82542_(double x, double y, double z) { return new Vec3(this.f_82479_ * x, this.f_82480_ * y, this.f_82481_ * z); }
    /** Above the middle of a block's bottom face by the given height. */
    public static net.minecraft.world.phys.Vec3 m_82514_(net.minecraft.core.Vec3i p, double up) { return new Vec3(p.m_123341_() + 0.5D, p.m_123342_() + up, p.m_123343_() + 0.5D); }
    public Vec3(org.joml.Vector3f v) { this(v.x(), v.y(), v.z()); }
    public net.minecraft.world.phys.Vec3 m_82549_(net.minecraft.world.phys.Vec3 o) { return m_82520_(o.f_82479_, o.f_82480_, o.f_82481_); }
    public net.minecraft.world.phys.Vec3 m_82490_(double s) { return new Vec3(this.f_82479_ * s, this.f_82480_ * s, this.f_82481_ * s); }
    /** Cross product. */
    public net.minecraft.world.phys.Vec3 m_82537_(net.minecraft.world.phys.Vec3 o) { return new Vec3(this.f_82480_ * o.f_82481_ - this.f_82481_ * o.f_82480_, this.f_82481_ * o.f_82479_ - this.f_82479_ * o.f_82481_, this.f_82479_ * o.f_82480_ - this.f_82480_ * o.f_82479_); }
    /** Unit vector (zero stays zero). */
    public net.minecraft.world.phys.Vec3 m_82541_() { double l = m_82553_(); return l < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.f_82479_ / l, this.f_82480_ / l, this.f_82481_ / l); }
    /** Squared length. */
    public double m_82556_() { return this.f_82479_ * this.f_82479_ + this.f_82480_ * this.f_82480_ + this.f_82481_ * this.f_82481_; }
    public net.minecraft.world.phys.Vec3 m_82546_(net.minecraft.world.phys.Vec3 o) { return m_82520_(-o.f_82479_, -o.f_82480_, -o.f_82481_); }
    public double m_7094_() { return this.f_82481_; }
    public double m_7098_() { return this.f_82480_; }
    public double m_7096_() { return this.f_82479_; }
    /** The centre of a block. */
    public static net.minecraft.world.phys.Vec3 m_82512_(net.minecraft.core.Vec3i p) { return new Vec3(p.m_123341_() + 0.5D, p.m_123342_() + 0.5D, p.m_123343_() + 0.5D); }
    public Vec3(double x, double y, double z) { this.f_82479_ = x; this.f_82480_ = y; this.f_82481_ = z; }
    /** Squared length in the horizontal plane. */
    public double m_165925_() { return this.f_82479_ * this.f_82479_ + this.f_82481_ * this.f_82481_; }
    public static final net.minecraft.world.phys.Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D);
    /**
     * Mutable here; the game's coordinates are final.
     */
    public double f_82481_;
    public double f_82480_;
    public double f_82479_;
    /** Rotated about the x axis by the given angle in radians. */
    public net.minecraft.world.phys.Vec3 m_82496_(float a) { double c = Math.cos(a), s = Math.sin(a); return new Vec3(this.f_82479_, this.f_82480_ * c + this.f_82481_ * s, this.f_82481_ * c - this.f_82480_ * s); }
    /** Length in the horizontal plane. */
    public double m_165924_() { return Math.sqrt(m_165925_()); }
    public java.lang.String toString() { return "(" + this.f_82479_ + ", " + this.f_82480_ + ", " + this.f_82481_ + ")"; }
    /**
     * Uses ==, so 0.0 equals -0.0 and NaN never matches; the game compares each coordinate with
     * Double.compare.
     */
    public boolean equals(java.lang.Object o) { return o instanceof Vec3 v && v.f_82479_ == this.f_82479_ && v.f_82480_ == this.f_82480_ && v.f_82481_ == this.f_82481_; }
    public int hashCode() { return java.util.Objects.hash(this.f_82479_, this.f_82480_, this.f_82481_); }
    /**
     * Gives null here, where the game returns a new vector.
     */
    public net.minecraft.world.phys.Vec3 m_193103_(net.minecraft.core.Direction.Axis a0, double a1) { return null; }
    /** This vector less (x, y, z). */
    public net.minecraft.world.phys.Vec3 m_82492_(double x, double y, double z) { return m_82520_(-x, -y, -z); }
}
