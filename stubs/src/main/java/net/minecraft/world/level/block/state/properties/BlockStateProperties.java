/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public BlockStateProperties() { }
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61416_;
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61446_;
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61410_;
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61411_;
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61362_;
    public static net.minecraft.world.level.block.state.properties.DirectionProperty f_61374_;
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61448_;
    public static net.minecraft.world.level.block.state.properties.EnumProperty f_61401_;
}
