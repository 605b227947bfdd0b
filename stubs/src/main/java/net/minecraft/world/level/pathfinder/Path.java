/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.pathfinder;

public class Path {
    public Path() { }
    public net.minecraft.world.level.pathfinder.Node m_77395_() { return null; }
    public boolean m_77403_() { return false; }
}
