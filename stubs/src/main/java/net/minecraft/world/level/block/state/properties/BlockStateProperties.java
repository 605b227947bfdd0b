/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public BlockStateProperties() { }
    // named as the mod names the fields it reads (OPEN, HALF, FACING, POWERED, WATERLOGGED, LEVEL, HATCH, FROG_TYPE); the egg hatches at 2, the coffins count to 10, the frogs have types 1 to 4, the mod faces its blocks horizontally
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61416_ = net.minecraft.world.level.block.state.properties.IntegerProperty.m_61631_("hatch", 0, 2);
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61446_ = new net.minecraft.world.level.block.state.properties.BooleanProperty("open");
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61410_ = net.minecraft.world.level.block.state.properties.IntegerProperty.m_61631_("level", 0, 15);
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_61411_ = net.minecraft.world.level.block.state.properties.IntegerProperty.m_61631_("frog_type", 0, 4);
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61362_ = new net.minecraft.world.level.block.state.properties.BooleanProperty("waterlogged");
    public static net.minecraft.world.level.block.state.properties.DirectionProperty f_61374_ = new net.minecraft.world.level.block.state.properties.DirectionProperty("facing", net.minecraft.core.Direction.NORTH, net.minecraft.core.Direction.EAST, net.minecraft.core.Direction.SOUTH, net.minecraft.core.Direction.WEST);
    public static net.minecraft.world.level.block.state.properties.BooleanProperty f_61448_ = new net.minecraft.world.level.block.state.properties.BooleanProperty("powered");
    public static net.minecraft.world.level.block.state.properties.EnumProperty f_61401_ = new net.minecraft.world.level.block.state.properties.EnumProperty<>("half", net.minecraft.world.level.block.state.properties.DoubleBlockHalf.class);
}
