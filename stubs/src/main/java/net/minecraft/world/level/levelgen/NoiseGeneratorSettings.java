/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

public class NoiseGeneratorSettings {
    public NoiseGeneratorSettings() { }
    public NoiseGeneratorSettings(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, net.minecraft.world.level.levelgen.NoiseRouter a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10) { }
    public java.lang.Object f_209354_() { return null; }
    public java.lang.Object m_209369_() { return null; }
    public java.lang.Object f_158533_() { return null; }
    public java.lang.Object f_64445_() { return null; }
    public java.lang.Object f_64444_() { return null; }
    public java.lang.Object f_224370_() { return null; }
    public java.lang.Object f_188871_() { return null; }
    public java.lang.Object f_64441_() { return null; }
    public java.lang.Object f_64440_() { return null; }
    public java.lang.Object f_64439_() { return null; }
    public net.minecraft.world.level.levelgen.NoiseRouter f_209353_() { return null; }
    public int m_218909_() { return 0; }
    public int m_218908_() { return 0; }
}
