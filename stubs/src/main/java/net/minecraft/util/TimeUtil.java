/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

public class TimeUtil {
    public TimeUtil() { }
    /** The ticks from a0 to a1 seconds. */
    public static net.minecraft.util.valueproviders.UniformInt m_145020_(int a0, int a1) { return (net.minecraft.util.valueproviders.UniformInt) net.minecraft.util.valueproviders.UniformInt.m_146622_(a0 * 20, a1 * 20); }
}
