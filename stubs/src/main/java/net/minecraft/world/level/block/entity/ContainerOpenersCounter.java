/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class ContainerOpenersCounter {
    public ContainerOpenersCounter() { }
    public void m_155476_(java.lang.Object a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { }
    public void m_155468_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { }
    public void m_155452_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { }
    protected boolean m_142718_(net.minecraft.world.entity.player.Player a0) { return false; }
    protected void m_142148_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, int a3, int a4) { }
    protected void m_142289_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { }
    protected void m_142292_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { }
}
