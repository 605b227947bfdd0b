/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public enum DyeColor { BLUE, PURPLE, CYAN, LIGHT_GRAY, GRAY, PINK, LIME, LIGHT_BLUE, MAGENTA, RED, BLACK, YELLOW, BROWN, ORANGE, GREEN, WHITE, ;
    
    public static net.minecraft.world.item.DyeColor m_41053_(int a0) { return null; }
    public int m_41060_() { return 0; }
    public float[] m_41068_() { return null; }
}
