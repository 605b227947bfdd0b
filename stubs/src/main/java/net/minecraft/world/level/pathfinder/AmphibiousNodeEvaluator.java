/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.pathfinder;

public class AmphibiousNodeEvaluator extends net.minecraft.world.level.pathfinder.WalkNodeEvaluator {
    public AmphibiousNodeEvaluator() { }
    /**
     * Gives null here; the game gives the block's path type.
     */
    public net.minecraft.world.level.pathfinder.BlockPathTypes m_8086_(net.minecraft.world.level.BlockGetter a0, int a1, int a2, int a3) { return null; }
    public net.minecraft.world.level.pathfinder.Node m_230631_(net.minecraft.core.BlockPos a0) { return null; }
    public net.minecraft.world.level.pathfinder.Node m_7171_() { return null; }
    public AmphibiousNodeEvaluator(boolean a0) { }
    public net.minecraft.world.entity.Mob f_77313_;
}
