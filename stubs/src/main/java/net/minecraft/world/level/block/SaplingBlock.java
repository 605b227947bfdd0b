/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/**
 * A sapling: a random tick, or bone meal, advances it (m_222000_); its first advance
 * only raises its stage, a later one grows its tree (each of the mod's saplings writes its own).
 */
public class SaplingBlock extends net.minecraft.world.level.block.BushBlock implements net.minecraft.world.level.block.BonemealableBlock {
    public SaplingBlock() { }
    /** Advances the sapling: stage 0 goes to stage 1 (the stand-in knows no tree of its own to grow). */
    public void m_222000_(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.util.RandomSource a3) {
        // Stage 1 does nothing here; the game grows the tree from its tree grower instead.
        if (a2.m_61143_(f_55973_) == 0) a0.m_7731_(a1, a2.m_61122_(f_55973_), 4);
    }
    /** The growth stage: 0 or 1. */
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_55973_ = net.minecraft.world.level.block.state.properties.IntegerProperty.m_61631_("stage", 0, 1);
    /** A random tick advances it. */
    @Override
    public void m_213898_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.server.level.ServerLevel a1, net.minecraft.core.BlockPos a2, net.minecraft.util.RandomSource a3) { this.m_222000_(a1, a2, a0, a3); }
    /** Bone meal may always be used on it. */
    @Override
    public boolean m_7370_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, java.lang.Object a3) { return true; }
    /** Each bone meal try takes. */
    @Override
    public boolean m_214167_(net.minecraft.world.level.Level a0, net.minecraft.util.RandomSource a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { return true; }
    /** Bone meal advances it. */
    @Override
    public void m_214148_(net.minecraft.server.level.ServerLevel a0, net.minecraft.util.RandomSource a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { this.m_222000_(a0, a2, a3, a1); }
    public SaplingBlock(java.lang.Object a0, java.lang.Object a1) { super(a1); }
}
