/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class SweetBerryBushBlock extends net.minecraft.world.level.block.BushBlock implements net.minecraft.world.level.block.BonemealableBlock {
    public SweetBerryBushBlock() { }
}
