/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public enum DyeColor { BLUE, PURPLE, CYAN, LIGHT_GRAY, GRAY, PINK, LIME, LIGHT_BLUE, MAGENTA, RED, BLACK, YELLOW, BROWN, ORANGE, GREEN, WHITE, ;
    
    public static net.minecraft.world.item.DyeColor m_41053_(int a0) { return null; }
    public int m_41060_() { return 0; }
    /** The dye's colour as red, green and blue from 0 to 1 (the stand-in gives white). */
    public float[] m_41068_() { return new float[]{1.0F, 1.0F, 1.0F}; }
}
