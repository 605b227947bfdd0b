/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class AABB {
    public AABB() { }
    public java.lang.Object m_82383_(net.minecraft.world.phys.Vec3 a0) { return null; }
    public java.lang.Object m_82400_(double a0) { return null; }
    public boolean m_82381_(java.lang.Object a0) { return false; }
    public net.minecraft.world.phys.AABB m_82377_(double a0, double a1, double a2) { return null; }
    public AABB(net.minecraft.core.BlockPos a0) { }
    public double m_82309_() { return 0.0D; }
    public boolean m_82392_() { return false; }
    public AABB(double a0, double a1, double a2, double a3, double a4, double a5) { }
    public static net.minecraft.world.phys.AABB m_165882_(net.minecraft.world.phys.Vec3 a0, double a1, double a2, double a3) { return null; }
    public int f_82293_;
    public double f_82292_;
    public int f_82291_;
    public int f_82290_;
    public double f_82289_;
    public int f_82288_;
}
