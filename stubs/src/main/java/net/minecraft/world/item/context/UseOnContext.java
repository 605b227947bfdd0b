/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.context;

/** An item used on a block: by whom, with which hand and stack, on which face of which block. */
public class UseOnContext {
    private final net.minecraft.world.level.Level level;
    private final net.minecraft.world.entity.player.Player player;
    private final net.minecraft.world.InteractionHand hand;
    private final net.minecraft.world.item.ItemStack stack;
    private final net.minecraft.world.phys.BlockHitResult hit;
    public UseOnContext() { this(null, null, null, null, null); }
    public UseOnContext(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2, net.minecraft.world.item.ItemStack a3, net.minecraft.world.phys.BlockHitResult a4) { this.level = a0; this.player = a1; this.hand = a2; this.stack = a3; this.hit = a4; }
    /** The face clicked. */
    public net.minecraft.core.Direction m_43719_() { return hit == null ? null : hit.m_82434_(); }
    public net.minecraft.world.level.Level m_43725_() { return level; }
    /** The stack used. */
    public net.minecraft.world.item.ItemStack m_43722_() { return stack; }
    public net.minecraft.world.entity.player.Player m_43723_() { return player; }
    /** The block clicked. */
    public net.minecraft.core.BlockPos m_8083_() { return hit == null ? null : hit.m_82425_(); }
}
