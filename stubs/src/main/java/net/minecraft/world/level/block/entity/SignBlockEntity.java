/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class SignBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    public SignBlockEntity() { }
    /**
     * Type is null here; the game passes the sign type.
     */
    public SignBlockEntity(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1) { super(null, a0, a1); }
}
