/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.decoration;

public class PaintingVariant {
    /** Its width and height in pixels. */
    private final int width, height;
    public PaintingVariant() { this(0, 0); }
    public int m_218908_() { return this.width; }
    public int m_218909_() { return this.height; }
    public PaintingVariant(int a0, int a1) { this.width = a0; this.height = a1; }
}
