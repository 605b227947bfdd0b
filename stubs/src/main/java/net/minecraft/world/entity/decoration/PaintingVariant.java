/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.decoration;

public class PaintingVariant {
    public PaintingVariant() { }
    public int m_218908_() { return 0; }
    public int m_218909_() { return 0; }
    public PaintingVariant(int a0, int a1) { }
}
