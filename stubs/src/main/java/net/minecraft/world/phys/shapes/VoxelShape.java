/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    public VoxelShape() { }
    /**
     * Fixed answers, 0 and false, whatever the shape; the game's depend on it.
     */
    public double m_83297_(java.lang.Object a0) { return 0.0D; }
    public boolean m_83281_() { return false; }
}
