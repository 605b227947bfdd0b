/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

public class Mth {
    public Mth() { }
    /** The three colour channels in 0..1 packed as an RGB int. */
    public static int m_14159_(float r, float g, float b) { return ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255); }
    /** A random double in [min, max). */
    public static double m_216263_(net.minecraft.util.RandomSource r, double min, double max) { return min >= max ? min : min + r.m_188500_() * (max - min); }
    /** Where value lies between start and end, as a fraction. */
    public static float m_184655_(float v, float start, float end) { return (v - start) / (end - start); }
    /** Rounded up. */
    public static int m_14165_(double v) { return (int) Math.ceil(v); }
    /** A random int in [min, max], inclusive. */
    public static int m_216271_(net.minecraft.util.RandomSource r, int min, int max) { return min >= max ? min : min + r.m_188503_(max - min + 1); }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    /** An angle in degrees turned toward another by at most step. */
    public static float m_14148_(float from, float to, float step) { float d = m_14177_(to - from); return from + Math.max(-step, Math.min(step, d)); }
    /** Linear blend: start + t * (end - start). */
    public static float m_14189_(float t, float start, float end) { return start + t * (end - start); }
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    /** Blend of two angles in degrees, the short way round. */
    public static float m_14179_(float t, float start, float end) { return start + t * m_14177_(end - start); }
    /** Linear blend: start + t * (end - start). */
    public static double m_14139_(double t, double start, double end) { return start + t * (end - start); }
    /** Positive remainder. */
    public static float m_14156_(float a, float b) { return ((a % b) + b) % b; }
    /**
     * Exact sine and cosine here. The game reads a lookup table, so its values differ slightly.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static float m_14089_(float v) { return (float) Math.cos(v); }
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    /** An angle in degrees brought into [-180, 180). */
    public static float m_14177_(float v) { float a = v % 360.0F; if (a >= 180.0F) a -= 360.0F; if (a < -180.0F) a += 360.0F; return a; }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static float m_14154_(float v) { return Math.abs(v); }
    public static float m_14207_(float v) { return v * v; }
}
