/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util.valueproviders;

public class UniformInt {
    public UniformInt() { }
    public int m_214085_(java.lang.Object a0) { return 0; }
    public static java.lang.Object m_146622_(int a0, int a1) { return null; }
}
