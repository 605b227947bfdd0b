/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class TrapDoorBlock extends net.minecraft.world.level.block.HorizontalDirectionalBlock implements net.minecraft.world.level.block.SimpleWaterloggedBlock {
    public TrapDoorBlock() { }
    private net.minecraft.world.level.block.state.properties.BlockSetType type;
    public TrapDoorBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, java.lang.Object a1) { this.standInProperties = a0; this.type = a1 instanceof net.minecraft.world.level.block.state.properties.BlockSetType t ? t : null; }
    /** A hand opens or shuts it (the shared open property) when its block set lets hands open it. */
    @Override
    public net.minecraft.world.InteractionResult m_6227_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3, net.minecraft.world.InteractionHand a4, net.minecraft.world.phys.BlockHitResult a5) {
        if (this.type == null || !this.type.canOpenByHand()) return net.minecraft.world.InteractionResult.PASS;
        // Unlike the game, no sound or game event follows the toggle here.
        a1.m_7731_(a2, a0.m_61122_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61446_), 10);
        return net.minecraft.world.InteractionResult.m_19078_(a1.f_46443_);
    }
}
