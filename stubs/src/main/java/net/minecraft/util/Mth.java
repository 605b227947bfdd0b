/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.util;

public class Mth {
    public Mth() { }
    public static int m_14159_(float a0, float a1, float a2) { return 0; }
    public static int m_216263_(java.lang.Object a0, int a1, int a2) { return 0; }
    public static float m_184655_(float a0, float a1, float a2) { return 0.0F; }
    public static int m_14165_(java.lang.Object a0) { return 0; }
    public static int m_216271_(java.lang.Object a0, int a1, int a2) { return 0; }
    public static float m_14116_(float a0) { return 0.0F; }
    public static double m_14136_(double a0, double a1) { return 0.0D; }
    public static float m_14148_(java.lang.Object a0, float a1, float a2) { return 0.0F; }
    public static java.lang.Object m_14189_(float a0, float a1, float a2) { return null; }
    public static int m_14143_(float a0) { return 0; }
    public static int m_14179_(float a0, java.lang.Object a1, float a2) { return 0; }
    public static double m_14139_(double a0, double a1, double a2) { return 0.0D; }
    public static float m_14156_(int a0, float a1) { return 0.0F; }
    public static float m_14031_(float a0) { return 0.0F; }
    public static float m_14036_(float a0, float a1, float a2) { return 0.0F; }
    public static float m_14089_(float a0) { return 0.0F; }
    public static int m_14045_(int a0, int a1, int a2) { return 0; }
    public static int m_14107_(double a0) { return 0; }
    public static float m_14177_(float a0) { return 0.0F; }
    public static double m_14008_(double a0, double a1, double a2) { return 0.0D; }
}
