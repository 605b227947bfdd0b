/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class DoorBlock extends net.minecraft.world.level.block.Block {
    public DoorBlock() { }
    public void m_153165_(net.minecraft.world.entity.Entity a0, net.minecraft.world.level.Level a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.core.BlockPos a3, boolean a4) { }
    public DoorBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, java.lang.Object a1) { }
}
