/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class BlockItem extends net.minecraft.world.item.Item {
    public BlockItem() { }
    /**
     * Always null here; the game gives the stack's BlockEntityTag.
     */
    public static net.minecraft.nbt.CompoundTag m_186336_(java.lang.Object a0) { return null; }
    private net.minecraft.world.level.block.Block block;
    /** The item that places the block. */
    public BlockItem(java.lang.Object a0, java.lang.Object a1) { super(a1); this.block = (net.minecraft.world.level.block.Block) (a0 instanceof java.util.function.Supplier<?> s ? s.get() : a0); }
    /** Gives the stack block entity data: the tag under its BlockEntityTag, which the placed block's entity gets. */
    public static void m_186338_(java.lang.Object a0, java.lang.Object a1, net.minecraft.nbt.CompoundTag a2) { ((net.minecraft.world.item.ItemStack) a0).m_41784_().m_128365_("BlockEntityTag", a2); }
    /**
     * Used on a block: its block goes beside the clicked one on the clicked face, into air or a
     * fluid, in the state its block gives for the placing when that state survives there, placed by the player; one is used up
     * (a creative player keeps it).
     */
    @Override
    public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext a0) {
        net.minecraft.world.level.Level level = a0.m_43725_();
        // Always beside the clicked block; the game places into the clicked block when that block
        // can be replaced.
        net.minecraft.core.BlockPos at = a0.m_8083_().m_121945_(a0.m_43719_());
        net.minecraft.world.level.block.state.BlockState there = level.m_8055_(at);
        if (!there.m_60795_() && there.m_60819_().m_76178_()) return net.minecraft.world.InteractionResult.FAIL;
        net.minecraft.world.level.block.state.BlockState state = this.block.m_5573_(new net.minecraft.world.item.context.BlockPlaceContext(level, a0.m_43723_(), net.minecraft.world.InteractionHand.MAIN_HAND, a0.m_43722_(), new net.minecraft.world.phys.BlockHitResult(net.minecraft.world.phys.Vec3.m_82512_(at), a0.m_43719_(), at, false)));
        if (state == null || !state.m_60710_(level, at)) return net.minecraft.world.InteractionResult.FAIL;
        if (!level.f_46443_) {
            level.m_7731_(at, state, 11);
            this.block.m_6402_(level, at, level.m_8055_(at), a0.m_43723_(), a0.m_43722_());
            if (a0.m_43723_() == null || !a0.m_43723_().m_150110_().f_35937_) a0.m_43722_().m_41774_(1);
        }
        return net.minecraft.world.InteractionResult.m_19078_(level.f_46443_);
    }
    /** The block it places. */
    public net.minecraft.world.level.block.Block m_40614_() { return this.block; }
}
