/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class WalkAnimationState {
    public WalkAnimationState() { }
    /**
     * All give zero or false here, however the entity moves.
     */
    public float m_267590_(float a0) { return 0.0F; }
    public boolean m_267780_() { return false; }
    public float m_267756_() { return 0.0F; }
    public void m_267771_(java.lang.Object a0) { }
    public float m_267731_() { return 0.0F; }
}
