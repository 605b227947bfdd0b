/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

/**
 * A class over java.util.Random here. The game's RandomSource is an interface.
 */
public class RandomSource {
    private final java.util.Random random;
    public RandomSource() { this(System.nanoTime()); }
    public RandomSource(long seed) { this.random = new java.util.Random(seed); }
    public boolean m_188499_() { return this.random.nextBoolean(); }
    /** A gaussian value around the mean with the given deviation. */
    public double m_216328_(double mean, double deviation) { return mean + m_188583_() * deviation; }
    /** A random int in [0, bound). */
    public int m_188503_(int bound) { return bound <= 0 ? 0 : this.random.nextInt(bound); }
    public static net.minecraft.util.RandomSource m_216335_(long seed) { return new RandomSource(seed); }
    public double m_188583_() { return this.random.nextGaussian(); }
    public float m_188501_() { return this.random.nextFloat(); }
    public double m_188500_() { return this.random.nextDouble(); }
    /** A random int in [min, max). */
    public int m_216339_(int min, int max) { return min >= max ? min : min + this.random.nextInt(max - min); }
    public static net.minecraft.util.RandomSource m_216327_() { return new RandomSource(); }
    public long m_188505_() { return this.random.nextLong(); }
    /** A random int in [min, max], inclusive. */
    public int m_216332_(int min, int max) { return min >= max ? min : min + this.random.nextInt(max - min + 1); }
}
