/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

public class StringUtil {
    public StringUtil() { }
    public static boolean m_14408_(java.lang.String a0) { return false; }
}
