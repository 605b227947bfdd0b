/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.navigation;

public class GroundPathNavigation extends net.minecraft.world.entity.ai.navigation.PathNavigation {
    public GroundPathNavigation() { }
    /**
     * Gives no path finder here, while the game builds one.
     */
    protected net.minecraft.world.level.pathfinder.PathFinder m_5532_(int a0) { return null; }
    public boolean m_264193_(java.lang.Object a0) { return false; }
    public GroundPathNavigation(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    public net.minecraft.world.level.pathfinder.NodeEvaluator f_26508_;
}
