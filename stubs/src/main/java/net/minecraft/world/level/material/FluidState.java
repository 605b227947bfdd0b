/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.material;

public class FluidState {
    public FluidState() { }
    public boolean m_205070_(java.lang.Object a0) { return false; }
    /** Whether it is no fluid (the stand-in holds none). */
    public boolean m_76178_() { return true; }
    public java.lang.Object m_76152_() { return null; }
    public int m_76186_() { return 0; }
    public boolean m_192917_(java.lang.Object a0) { return false; }
}
