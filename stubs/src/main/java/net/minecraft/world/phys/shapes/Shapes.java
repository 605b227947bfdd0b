/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys.shapes;

public class Shapes {
    public Shapes() { }
    /**
     * Gives null here; the game's Shapes factories return a shape.
     */
    public static net.minecraft.world.phys.shapes.VoxelShape m_83040_() { return null; }
}
