/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class Vec3 {
    public Vec3() { }
    public org.joml.Vector3f m_252839_() { return null; }
    public java.lang.Object m_82557_(net.minecraft.world.phys.Vec3 a0) { return null; }
    public double m_82553_() { return 0.0D; }
    public net.minecraft.world.phys.Vec3 m_165921_(net.minecraft.world.phys.Vec3 a0, float a1) { return null; }
    public net.minecraft.world.phys.Vec3 m_82520_(double a0, double a1, double a2) { return null; }
    public double m_82554_(java.lang.Object a0) { return 0.0D; }
    public static net.minecraft.world.phys.Vec3 m_82498_(float a0, float a1) { return null; }
    public net.minecraft.world.phys.Vec3 m_231075_(java.lang.Object a0, double a1) { return null; }
    public net.minecraft.world.phys.Vec3 m_82524_(float a0) { return null; }
    public double m_82526_(net.minecraft.world.phys.Vec3 a0) { return 0.0D; }
    public net.minecraft.world.phys.Vec3 m_82505_(java.lang.Object a0) { return null; }
    public static net.minecraft.world.phys.Vec3 m_82539_(net.minecraft.core.BlockPos a0) { return null; }
    public net.minecraft.world.phys.Vec3 m_82542_(double a0, double a1, double a2) { return null; }
    public static net.minecraft.world.phys.Vec3 m_82514_(net.minecraft.core.BlockPos.MutableBlockPos a0, double a1) { return null; }
    public Vec3(org.joml.Vector3f a0) { }
    public net.minecraft.world.phys.Vec3 m_82549_(net.minecraft.world.phys.Vec3 a0) { return null; }
    public net.minecraft.world.phys.Vec3 m_82490_(double a0) { return null; }
    public net.minecraft.world.phys.Vec3 m_82537_(net.minecraft.world.phys.Vec3 a0) { return null; }
    public net.minecraft.world.phys.Vec3 m_82541_() { return null; }
    public double m_82556_() { return 0.0D; }
    public net.minecraft.world.phys.Vec3 m_82546_(net.minecraft.world.phys.Vec3 a0) { return null; }
    public double m_7094_() { return 0.0D; }
    public double m_7098_() { return 0.0D; }
    public double m_7096_() { return 0.0D; }
    public static java.lang.Object m_82512_(net.minecraft.core.BlockPos a0) { return null; }
    public Vec3(double a0, java.lang.Object a1, double a2) { }
    public net.minecraft.world.phys.Vec3 rotateY(java.lang.Object a0) { return null; }
    public double m_165925_() { return 0.0D; }
    public static net.minecraft.world.phys.Vec3 f_82478_;
    public double f_82481_;
    public double f_82480_;
    public double f_82479_;
}
