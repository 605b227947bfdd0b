/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class SlimeBlock extends net.minecraft.world.level.block.HalfTransparentBlock {
    public SlimeBlock() { }
    /**
     * Empty here; the game's cancels fall damage unless sneaking.
     */
    public void m_142072_(net.minecraft.world.level.Level a0, net.minecraft.world.level.block.state.BlockState a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.Entity a3, float a4) { }
    public SlimeBlock(java.lang.Object a0) { this.standInProperties = (net.minecraft.world.level.block.state.BlockBehaviour.Properties) a0; }
}
