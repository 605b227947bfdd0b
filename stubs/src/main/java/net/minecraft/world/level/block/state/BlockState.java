/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state;

public class BlockState extends net.minecraft.world.level.block.state.BlockBehaviour.BlockStateBase {
    public BlockState() { }
    public boolean m_155947_() { return false; }
    public boolean m_204338_(java.lang.Object a0, java.util.function.Function a1) { return false; }
    public boolean m_61138_(java.lang.Object a0) { return false; }
    public java.lang.Object m_60812_(java.lang.Object a0, net.minecraft.core.BlockPos a1) { return null; }
    public boolean m_60783_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { return false; }
    public java.lang.Object m_60799_() { return null; }
    public boolean m_280555_() { return false; }
    public float m_60800_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1) { return 0.0F; }
    public boolean m_60795_() { return false; }
    public boolean m_60710_(net.minecraft.world.level.LevelAccessor a0, net.minecraft.core.BlockPos a1) { return false; }
    public <R> R m_60819_() { return null; }
    public boolean m_60796_(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1) { return false; }
    public net.minecraft.world.level.block.state.BlockState m_60717_(java.lang.Object a0) { return null; }
    public net.minecraft.world.level.block.state.BlockState m_61124_(net.minecraft.world.level.block.state.properties.Property a0, java.lang.Object a1) { return null; }
    public boolean m_60713_(net.minecraft.world.level.block.Block a0) { return false; }
    public <R> R m_60734_() { return null; }
    public boolean m_204336_(java.lang.Object a0) { return false; }
    public net.minecraft.world.level.block.state.BlockState m_61122_(java.lang.Object a0) { return null; }
    public <R> R m_61143_(net.minecraft.world.level.block.state.properties.Property a0) { return null; }
    public boolean m_60838_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1) { return false; }
    public boolean canSustainPlant(net.minecraft.world.level.LevelReader a0, net.minecraft.core.BlockPos a1, java.lang.Object a2, net.minecraft.world.level.block.Block a3) { return false; }
}
