/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
    default net.minecraft.util.KeyDispatchDataCodec<? extends DensityFunction> m_214023_() { return null; }
    /** Fills the array with this function's values at the provider's positions. */
    default void m_207362_(double[] a0, ContextProvider a1) { a1.m_207207_(a0, this); }
    /** This function as the visitor makes it. */
    default net.minecraft.world.level.levelgen.DensityFunction m_207456_(Visitor a0) { return a0.m_214017_(this); }
    /**
     * Bounds default to 0 here; each of the game's functions gives its own.
     */
    default double m_207401_() { return 0.0D; }
    default double m_207402_() { return 0.0D; }
    /** The value at the context's block position. */
    default double m_207386_(FunctionContext a0) { return 0.0D; }
    /** A block position a density is computed at. */
    interface FunctionContext {
        int m_207115_();
        int m_207114_();
        int m_207113_();
    }
    /** Gives the positions to fill an array at. */
    interface ContextProvider {
        default void m_207207_(double[] values, DensityFunction f) { }
    }
    /** Maps density functions to others. */
    interface Visitor {
        default DensityFunction m_214017_(DensityFunction f) { return f; }
    }
}
