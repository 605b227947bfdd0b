/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.data.worldgen.features;

public class FeatureUtils {
    public FeatureUtils() { }
    public static void m_254977_(net.minecraft.data.worldgen.BootstapContext a0, net.minecraft.resources.ResourceKey a1, java.lang.Object a2, java.lang.Object a3) { }
    /**
     * Null here, not a key.
     */
    public static net.minecraft.resources.ResourceKey m_255087_(java.lang.String a0) { return null; }
}
