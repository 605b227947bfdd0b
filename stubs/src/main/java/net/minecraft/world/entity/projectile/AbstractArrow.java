/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class AbstractArrow extends net.minecraft.world.entity.projectile.Projectile {
    public AbstractArrow() { }
    public void m_36767_(byte a0) { }
    public void m_36793_(boolean a0) { }
    public void m_36740_(java.lang.Object a0) { }
    public void m_36735_(int a0) { }
    public void m_36781_(double a0) { }
    public double m_36789_() { return 0.0D; }
    public void m_36762_(boolean a0) { }
    public int m_36796_() { return 0; }
    public static enum Pickup { DISALLOWED, CREATIVE_ONLY, ALLOWED, ;  }
    public java.lang.Object f_36705_;
}
