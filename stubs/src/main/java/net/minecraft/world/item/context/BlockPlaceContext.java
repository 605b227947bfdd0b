/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.context;

/** A player placing a block: a use on the block position where the block goes. */
public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext() { }
    /**
     * m_8083_ stays on the clicked block, while the game's steps across the face.
     */
    public BlockPlaceContext(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2, net.minecraft.world.item.ItemStack a3, net.minecraft.world.phys.BlockHitResult a4) { super(a0, a1, a2, a3, a4); }
    /** The placer's horizontal facing, from its yaw (north with no placer). */
    public net.minecraft.core.Direction m_8125_() {
        if (m_43723_() == null) return net.minecraft.core.Direction.NORTH;
        return m_43723_().m_6350_();
    }
    /** The side the placer looks at most nearly (its horizontal facing unless it looks more up or down). */
    public net.minecraft.core.Direction m_7820_() {
        if (m_43723_() == null) return net.minecraft.core.Direction.NORTH;
        net.minecraft.world.phys.Vec3 look = m_43723_().m_20154_();
        double horizontal = Math.max(Math.abs(look.f_82479_), Math.abs(look.f_82481_));
        return Math.abs(look.f_82480_) > horizontal ? (look.f_82480_ > 0 ? net.minecraft.core.Direction.UP : net.minecraft.core.Direction.DOWN) : m_8125_();
    }
}
