/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class HangingSignBlockEntity extends net.minecraft.world.level.block.entity.SignBlockEntity {
    public HangingSignBlockEntity() { }
    public HangingSignBlockEntity(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1) { super(a0, a1); }
}
