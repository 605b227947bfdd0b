/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

/** What a block entity does each tick. */
@FunctionalInterface
public interface BlockEntityTicker<T extends BlockEntity> {
    void tick(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state, T blockEntity);
}
