/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class BlockPos extends net.minecraft.core.Vec3i {
    public BlockPos() { }
    public BlockPos(net.minecraft.core.BlockPos a0) { }
    public net.minecraft.core.BlockPos m_121945_(java.lang.Object a0) { return null; }
    public net.minecraft.core.BlockPos m_5484_(java.lang.Object a0, int a1) { return null; }
    public static net.minecraft.core.BlockPos m_274446_(java.lang.Object a0) { return null; }
    public int m_203193_(java.lang.Object a0) { return 0; }
    public net.minecraft.core.BlockPos m_6630_(int a0) { return null; }
    public boolean equals(net.minecraft.core.BlockPos a0) { return false; }
    public boolean m_203195_(java.lang.Object a0, double a1) { return false; }
    public static <R> java.util.List<R> m_121976_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) { return null; }
    public net.minecraft.core.BlockPos m_7918_(int a0, int a1, int a2) { return null; }
    public <R> R m_252807_() { return null; }
    public net.minecraft.core.BlockPos m_7494_() { return null; }
    public static net.minecraft.core.BlockPos m_274561_(double a0, double a1, double a2) { return null; }
    public net.minecraft.core.BlockPos m_7495_() { return null; }
    public BlockPos(int a0, int a1, int a2) { }
    public static class MutableBlockPos extends net.minecraft.core.BlockPos { public MutableBlockPos() { } 
    public void m_122173_(java.lang.Object a0) { }
    
    
    public MutableBlockPos(double a0, double a1, double a2) { }
    
    public java.lang.Object m_122159_(net.minecraft.core.BlockPos a0, java.lang.Object a1) { return null; }
    
    public net.minecraft.core.BlockPos m_122178_(int a0, int a1, int a2) { return null; }
    }
    public java.lang.Object m_122032_() { return null; }
    public net.minecraft.core.BlockPos m_7724_(java.lang.Object a0) { return null; }
    public static java.lang.Object f_121853_;
}
