/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.pathfinder;

public class WalkNodeEvaluator extends net.minecraft.world.level.pathfinder.NodeEvaluator {
    public WalkNodeEvaluator() { }
    /**
     * Null here; the game returns a path type.
     */
    public static java.lang.Object m_77604_(net.minecraft.world.level.Level a0, java.lang.Object a1) { return null; }
}
