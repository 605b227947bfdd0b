/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class BedBlock extends net.minecraft.world.level.block.HorizontalDirectionalBlock implements net.minecraft.world.level.block.EntityBlock {
    public BedBlock() { }
}
