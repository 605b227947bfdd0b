/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class DispenserBlock extends net.minecraft.world.level.block.BaseEntityBlock {
    public DispenserBlock() { }
    /** The way the dispenser faces (the shared facing property). */
    public static net.minecraft.world.level.block.state.properties.DirectionProperty f_52659_ = net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_;
}
