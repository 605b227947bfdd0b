/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
    default net.minecraft.util.KeyDispatchDataCodec m_214023_() { return null; }
    default void m_207362_(double[] a0, java.lang.Object a1) { }
    default net.minecraft.world.level.levelgen.DensityFunction m_207456_(java.lang.Object a0) { return null; }
    default double m_207401_() { return 0.0D; }
    default double m_207402_() { return 0.0D; }
    default double m_207386_(java.lang.Object a0) { return 0.0D; }
}
