/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.pathfinder;

public class Node {
    public Node() { }
    /**
     * Always 0 here; the game gives the distance between the nodes.
     */
    public float m_230613_(net.minecraft.world.level.pathfinder.Node a0) { return 0.0F; }
    public int f_77273_;
    public int f_77271_;
}
