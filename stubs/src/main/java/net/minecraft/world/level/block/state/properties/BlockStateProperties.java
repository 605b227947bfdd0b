/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public BlockStateProperties() { }
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61416_ = new net.minecraft.world.level.block.state.properties.IntegerProperty();
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61446_ = new net.minecraft.world.level.block.state.properties.BooleanProperty();
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61410_ = new net.minecraft.world.level.block.state.properties.IntegerProperty();
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61411_ = new net.minecraft.world.level.block.state.properties.IntegerProperty();
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61362_ = new net.minecraft.world.level.block.state.properties.BooleanProperty();
    public static net.minecraft.world.level.block.state.properties.DirectionProperty f_61374_ = new net.minecraft.world.level.block.state.properties.DirectionProperty();
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61448_ = new net.minecraft.world.level.block.state.properties.BooleanProperty();
    public static net.minecraft.world.level.block.state.properties.EnumProperty f_61401_ = new net.minecraft.world.level.block.state.properties.EnumProperty<>();
}
