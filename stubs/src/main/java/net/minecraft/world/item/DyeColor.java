/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public enum DyeColor { RED, BLACK, YELLOW, BROWN, ORANGE, GREEN, WHITE, ;
    
    public static java.lang.Object m_41053_(int a0) { return null; }
}
