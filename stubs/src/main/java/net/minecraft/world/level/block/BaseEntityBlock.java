/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class BaseEntityBlock extends net.minecraft.world.level.block.Block implements net.minecraft.world.level.block.EntityBlock {
    public BaseEntityBlock() { }
    public int m_6782_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2) { return 0; }
    public boolean m_7278_(net.minecraft.world.level.block.state.BlockState a0) { return false; }
    public void m_142354_(net.minecraft.world.level.Level a0, net.minecraft.world.level.block.state.BlockState a1, java.lang.Object a2) { }
    public net.minecraft.world.level.block.entity.BlockEntityTicker m_152132_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public void m_6810_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3, boolean a4) { }
    public void m_6402_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.world.entity.LivingEntity a3, java.lang.Object a4) { }
    public void m_7514_(net.minecraft.world.level.block.state.BlockState a0) { }
    public net.minecraft.world.level.block.entity.BlockEntity m_142194_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1) { return null; }
    public BaseEntityBlock(java.lang.Object a0) { }
    public void m_304657_() { }
}
