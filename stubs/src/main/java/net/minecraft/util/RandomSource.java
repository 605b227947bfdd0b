/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

public class RandomSource {
    public RandomSource() { }
    public boolean m_188499_() { return false; }
    public java.lang.Object m_216328_(double a0, double a1) { return null; }
    public int m_188503_(int a0) { return 0; }
    public static net.minecraft.util.RandomSource m_216335_(long a0) { return null; }
    public double m_188583_() { return 0.0D; }
    public float m_188501_() { return 0.0F; }
    public java.lang.Object m_188500_() { return null; }
    public int m_216339_(int a0, int a1) { return 0; }
    public static net.minecraft.util.RandomSource m_216327_() { return null; }
}
