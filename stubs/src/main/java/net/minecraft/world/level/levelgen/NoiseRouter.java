/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

public class NoiseRouter {
    public NoiseRouter() { }
    public NoiseRouter(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11, java.lang.Object a12, java.lang.Object a13, java.lang.Object a14) { }
    public java.lang.Object f_209394_() { return null; }
    public java.lang.Object f_209393_() { return null; }
    public java.lang.Object f_209392_() { return null; }
    public java.lang.Object f_209391_() { return null; }
    public net.minecraft.world.level.levelgen.DensityFunction f_209390_() { return null; }
    public java.lang.Object f_209389_() { return null; }
    public java.lang.Object f_209388_() { return null; }
    public java.lang.Object f_209387_() { return null; }
    public java.lang.Object f_209386_() { return null; }
    public java.lang.Object f_224392_() { return null; }
    public java.lang.Object f_209384_() { return null; }
    public java.lang.Object f_209381_() { return null; }
    public java.lang.Object f_209380_() { return null; }
    public java.lang.Object f_209379_() { return null; }
    public java.lang.Object f_209378_() { return null; }
}
