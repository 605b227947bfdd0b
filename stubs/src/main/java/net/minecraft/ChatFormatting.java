/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft;

public enum ChatFormatting { DARK_PURPLE, RED, DARK_GREEN, YELLOW, DARK_RED, LIGHT_PURPLE, GREEN, WHITE, DARK_AQUA, AQUA, BLUE, GOLD, GRAY, ;
    
    /** The text without its formatting codes (a section sign and the code after it); null for null. */
    public static java.lang.String m_126649_(java.lang.Object a0) { return a0 == null ? null : a0.toString().replaceAll("(?i)\u00a7[0-9a-fk-or]", ""); }
}
