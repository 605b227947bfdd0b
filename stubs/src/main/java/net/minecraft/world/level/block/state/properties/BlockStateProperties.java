/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public BlockStateProperties() { }
    // named as the mod names the fields it reads (OPEN, HALF, FACING, POWERED, WATERLOGGED, LEVEL, HATCH, FROG_TYPE)
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61416_ = new net.minecraft.world.level.block.state.properties.IntegerProperty("hatch");
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61446_ = new net.minecraft.world.level.block.state.properties.BooleanProperty("open");
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61410_ = new net.minecraft.world.level.block.state.properties.IntegerProperty("level");
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61411_ = new net.minecraft.world.level.block.state.properties.IntegerProperty("frog_type");
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61362_ = new net.minecraft.world.level.block.state.properties.BooleanProperty("waterlogged");
    public static net.minecraft.world.level.block.state.properties.DirectionProperty f_61374_ = new net.minecraft.world.level.block.state.properties.DirectionProperty("facing");
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61448_ = new net.minecraft.world.level.block.state.properties.BooleanProperty("powered");
    public static net.minecraft.world.level.block.state.properties.EnumProperty f_61401_ = new net.minecraft.world.level.block.state.properties.EnumProperty<>("half");
}
