/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class DispenserBlock extends net.minecraft.world.level.block.BaseEntityBlock {
    public DispenserBlock() { }
    public static net.minecraft.world.level.block.state.properties.Property f_52659_;
}
