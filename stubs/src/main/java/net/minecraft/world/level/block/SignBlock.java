/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class SignBlock extends net.minecraft.world.level.block.BaseEntityBlock implements net.minecraft.world.level.block.SimpleWaterloggedBlock {
    public SignBlock() { }
}
