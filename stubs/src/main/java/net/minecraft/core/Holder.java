/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class Holder<T> {
    public Holder() { }
    public java.util.Optional m_203543_() { return null; }
    public static net.minecraft.core.Holder m_205709_(net.minecraft.world.level.levelgen.NoiseGeneratorSettings a0) { return null; }
    public boolean m_203656_(java.lang.Object a0) { return false; }
    public java.lang.Object get() { return null; }
    public boolean m_203565_(java.lang.Object a0) { return false; }
    public net.minecraft.world.level.levelgen.NoiseGeneratorSettings m_203334_() { return null; }
}
