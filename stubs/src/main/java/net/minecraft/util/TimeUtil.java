/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

public class TimeUtil {
    public TimeUtil() { }
    public static net.minecraft.util.valueproviders.UniformInt m_145020_(int a0, int a1) { return null; }
}
