/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class TrapDoorBlock extends net.minecraft.world.level.block.HorizontalDirectionalBlock implements net.minecraft.world.level.block.SimpleWaterloggedBlock {
    public TrapDoorBlock() { }
    public TrapDoorBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, java.lang.Object a1) { this.standInProperties = a0; }
}
