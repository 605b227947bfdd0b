/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class Vec3i {
    /** The three coordinates. */
    protected int x, y, z;
    public Vec3i() { }
    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int m_123343_() { return this.z; }
    public int m_123342_() { return this.y; }
    public int m_123341_() { return this.x; }
    public boolean equals(java.lang.Object o) { return o instanceof Vec3i v && v.x == this.x && v.y == this.y && v.z == this.z; }
    public int hashCode() { return (this.y + this.z * 31) * 31 + this.x; }
    public java.lang.String toString() { return getClass().getSimpleName() + "{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}"; }
    /** Squared distance between the two positions. */
    public double m_123331_(net.minecraft.core.Vec3i o) { double dx = o.x - this.x, dy = o.y - this.y, dz = o.z - this.z; return dx * dx + dy * dy + dz * dz; }
}
