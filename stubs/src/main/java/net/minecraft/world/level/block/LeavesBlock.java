/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class LeavesBlock extends net.minecraft.world.level.block.Block implements net.minecraft.world.level.block.SimpleWaterloggedBlock {
    public LeavesBlock() { }
}
