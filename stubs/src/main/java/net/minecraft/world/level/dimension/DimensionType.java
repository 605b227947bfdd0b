/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.dimension;

public class DimensionType {
    public DimensionType() { }
    public net.minecraft.util.valueproviders.UniformInt m_223569_() { return null; }
    public int m_223570_() { return 0; }
}
