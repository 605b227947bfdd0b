/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util.valueproviders;

public class UniformInt {
    private int min, max;
    public UniformInt() { }
    /** A value from min to max (both in), drawn from the random source. */
    public int m_214085_(java.lang.Object a0) { return this.min + ((net.minecraft.util.RandomSource) a0).m_188503_(this.max - this.min + 1); }
    /** The values from a0 to a1. */
    public static java.lang.Object m_146622_(int a0, int a1) { UniformInt u = new UniformInt(); u.min = a0; u.max = a1; return u; }
}
