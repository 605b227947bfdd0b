/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft;

public class Util {
    public Util() { }
    public static java.lang.String m_137492_(java.lang.String a0, net.minecraft.resources.ResourceLocation a1) { return null; }
    public static java.util.Optional m_214676_(java.util.List a0, java.lang.Object a1) { return java.util.Optional.empty(); }
    public static java.util.Map m_137469_(java.util.EnumMap a0, java.util.function.Function a1) { return new java.util.HashMap<>(); }
    /** Makes a value from the supplier. */
    public static <T> T m_137537_(java.util.function.Supplier<T> a0) { return a0.get(); }
}
