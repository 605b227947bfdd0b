/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft;

public class Util {
    public Util() { }
    public static java.lang.String m_137492_(java.lang.String a0, net.minecraft.resources.ResourceLocation a1) { return null; }
    public static java.util.Optional m_214676_(java.util.List a0, java.lang.Object a1) { return null; }
}
