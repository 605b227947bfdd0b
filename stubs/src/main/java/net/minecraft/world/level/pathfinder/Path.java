/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.pathfinder;

public class Path {
    private final net.minecraft.core.BlockPos target;
    private final boolean reached;
    public Path() { this(net.minecraft.core.BlockPos.f_121853_, false); }
    /** Stand-in: a path straight to the target block. */
    public Path(net.minecraft.core.BlockPos target, boolean reached) { this.target = target; this.reached = reached; }
    public net.minecraft.core.BlockPos m_77406_() { return this.target; }
    /** Whether the path ends at its target. */
    public boolean m_77392_() { return false; }
    public net.minecraft.world.level.pathfinder.Node m_77395_() { return null; }
    public boolean m_77403_() { return this.reached; }
}
