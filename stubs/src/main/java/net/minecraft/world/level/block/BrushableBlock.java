/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/** A block that a brush uncovers (suspicious sand); its block entity is a brushable block entity. */
public class BrushableBlock extends net.minecraft.world.level.block.BaseEntityBlock {
    public BrushableBlock() { }
    /** A brushable block that turns into the given block once brushed, with its brushing sounds. */
    public BrushableBlock(net.minecraft.world.level.block.Block a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1, java.lang.Object a2, java.lang.Object a3) { super(a1); }
    /** A new brushable block entity. */
    @Override
    public net.minecraft.world.level.block.entity.BlockEntity m_142194_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1) { return new net.minecraft.world.level.block.entity.BrushableBlockEntity(a0, a1); }
}
