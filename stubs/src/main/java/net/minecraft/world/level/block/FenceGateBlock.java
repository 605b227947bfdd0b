/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class FenceGateBlock extends net.minecraft.world.level.block.HorizontalDirectionalBlock {
    public FenceGateBlock() { }
    /**
     * This stub ignores both arguments and keeps no properties, unlike the game's fence gate,
     * which builds from the given properties.
     */
    public FenceGateBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1) { }
    public FenceGateBlock(java.lang.Object a0, java.lang.Object a1) { this.standInProperties = a1 instanceof net.minecraft.world.level.block.state.BlockBehaviour.Properties p ? p : (net.minecraft.world.level.block.state.BlockBehaviour.Properties) a0; }
    /** A hand opens or shuts it (the shared open property). */
    @Override
    public net.minecraft.world.InteractionResult m_6227_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3, net.minecraft.world.InteractionHand a4, net.minecraft.world.phys.BlockHitResult a5) {
        a1.m_7731_(a2, a0.m_61122_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61446_), 10);
        return net.minecraft.world.InteractionResult.m_19078_(a1.f_46443_);
    }
}
