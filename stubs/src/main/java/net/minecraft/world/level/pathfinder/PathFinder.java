/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.pathfinder;

public class PathFinder {
    public PathFinder() { }
    /**
     * Always 0 here; the game gives the distance between the nodes.
     */
    protected float m_214208_(net.minecraft.world.level.pathfinder.Node a0, net.minecraft.world.level.pathfinder.Node a1) { return 0.0F; }
    public PathFinder(java.lang.Object a0, int a1) { }
}
