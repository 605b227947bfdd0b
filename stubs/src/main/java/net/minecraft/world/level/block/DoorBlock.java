/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/**
 * A door of two halves (lower, upper), open or shut. Placed by a player it sets its upper half
 * above; a hand opens or shuts it (when its block set allows), and both halves follow.
 */
public class DoorBlock extends net.minecraft.world.level.block.Block {
    private final net.minecraft.world.level.block.state.properties.BlockSetType type;
    /**
     * With no block set, hands always get PASS here.
     */
    public DoorBlock() { this(null, null); }
    /** The door's open property (the stand-in uses the shared open property). */
    public static final net.minecraft.world.level.block.state.properties.BooleanProperty f_52727_ = net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61446_;
    /** Which half of the door a state is (the shared half property; unset reads as the lower half). */
    public static final net.minecraft.world.level.block.state.properties.EnumProperty<net.minecraft.world.level.block.state.properties.DoubleBlockHalf> f_52730_ = net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_;
    /** Opens or closes the door at the position (if that is this door and it is not already so), both halves. */
    public void m_153165_(net.minecraft.world.entity.Entity a0, net.minecraft.world.level.Level a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.core.BlockPos a3, boolean a4) {
        if (a2.m_60713_(this) && !a2.m_61143_(f_52727_).equals(a4)) standInSetBoth(a1, a3, a2.m_61124_(f_52727_, a4));
    }
    public DoorBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, java.lang.Object a1) { super(a0); this.type = a1 instanceof net.minecraft.world.level.block.state.properties.BlockSetType t ? t : null; }
    /** A hand opens or shuts it, both halves, when its block set lets hands open it. */
    @Override
    public net.minecraft.world.InteractionResult m_6227_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3, net.minecraft.world.InteractionHand a4, net.minecraft.world.phys.BlockHitResult a5) {
        if (this.type == null || !this.type.canOpenByHand()) return net.minecraft.world.InteractionResult.PASS;
        standInSetBoth(a1, a2, a0.m_61122_(f_52727_));
        return net.minecraft.world.InteractionResult.m_19078_(a1.f_46443_);
    }
    /** Placed by a player: its upper half goes above. */
    @Override
    public void m_6402_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.world.entity.LivingEntity a3, net.minecraft.world.item.ItemStack a4) {
        a0.m_7731_(a1.m_7494_(), a2.m_61124_(f_52730_, net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER), 3);
    }
    /** Sets the state at the position and the door's other half to the same open value. */
    private void standInSetBoth(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
        // The game copies the open value to the other half through neighbour shape updates and
        // plays a door sound; this stub sets the other half directly and plays none.
        level.m_7731_(pos, state, 10);
        boolean upper = state.m_61143_(f_52730_) == net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER;
        net.minecraft.core.BlockPos otherPos = upper ? pos.m_7495_() : pos.m_7494_();
        net.minecraft.world.level.block.state.BlockState other = level.m_8055_(otherPos);
        if (other.m_60713_(this)) level.m_7731_(otherPos, other.m_61124_(f_52727_, state.m_61143_(f_52727_)), 10);
    }
}
