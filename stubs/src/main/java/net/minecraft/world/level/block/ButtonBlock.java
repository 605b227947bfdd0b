/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/**
 * A button: a hand presses it (powered) and it gives a full redstone signal to the blocks around
 * it, until its block tick after the ticks it stays pressed.
 */
public class ButtonBlock extends net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock {
    /** Whether the button is pressed (the shared powered property). */
    private static final net.minecraft.world.level.block.state.properties.BooleanProperty POWERED = net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61448_;
    private final int ticksToStayPressed;
    public ButtonBlock() { this.ticksToStayPressed = 20; }
    /**
     * The block set (a1) and arrow flag (a3) are dropped here, unlike the game, which uses them
     * for the button's sounds and arrow presses.
     */
    public ButtonBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, java.lang.Object a1, int a2, boolean a3) { this.standInProperties = a0; this.ticksToStayPressed = a2; }
    public ButtonBlock(java.lang.Object a0, int a1, net.minecraft.world.level.block.state.BlockBehaviour.Properties a2) { this.standInProperties = a2; this.ticksToStayPressed = a1; }
    /** A hand presses it (a pressed one stays as it is). */
    @Override
    public net.minecraft.world.InteractionResult m_6227_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3, net.minecraft.world.InteractionHand a4, net.minecraft.world.phys.BlockHitResult a5) {
        if (a0.m_61143_(POWERED)) return net.minecraft.world.InteractionResult.CONSUME;
        a1.m_7731_(a2, a0.m_61124_(POWERED, true), 3);
        a1.m_186460_(a2, this, this.ticksToStayPressed);
        return net.minecraft.world.InteractionResult.m_19078_(a1.f_46443_);
    }
    /** Its block tick lets it go. */
    @Override
    public void m_213897_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.server.level.ServerLevel a1, net.minecraft.core.BlockPos a2, net.minecraft.util.RandomSource a3) {
        if (a0.m_61143_(POWERED)) a1.m_7731_(a2, a0.m_61124_(POWERED, false), 3);
    }
    /** 15 while pressed, else 0. */
    @Override
    public int m_6378_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, net.minecraft.core.Direction a3) { return a0.m_61143_(POWERED) ? 15 : 0; }
    @Override
    public boolean m_7899_(net.minecraft.world.level.block.state.BlockState a0) { return true; }
}
