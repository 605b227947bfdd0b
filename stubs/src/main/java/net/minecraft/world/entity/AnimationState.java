/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class AnimationState {
    public AnimationState() { }
    public boolean m_216984_() { return false; }
    public void m_246184_(java.lang.Object a0, java.lang.Object a1) { }
    public void m_216982_(int a0) { }
    public void m_216973_() { }
    public void m_216977_(int a0) { }
    public void m_216979_(java.util.function.Function a0) { }
    public void m_216974_(float a0, float a1) { }
}
