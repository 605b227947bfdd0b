/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft;

public enum ChatFormatting { DARK_PURPLE, RED, DARK_GREEN, YELLOW, DARK_RED, LIGHT_PURPLE, GREEN, WHITE, DARK_AQUA, AQUA, BLUE, GOLD, GRAY, ;
    
    public static java.lang.String m_126649_(java.lang.Object a0) { return null; }
}
