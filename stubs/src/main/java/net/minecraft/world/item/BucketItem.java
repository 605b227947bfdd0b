/** Stand-in for the game (as Forge makes it): holds only what this mod calls. */
package net.minecraft.world.item;

/** A bucket of a fluid: used, it pours its fluid where the player looks and the hand gets the empty bucket. */
public class BucketItem extends net.minecraft.world.item.Item {
    private final java.util.function.Supplier<? extends net.minecraft.world.level.material.Fluid> fluid;

    public BucketItem(java.util.function.Supplier<? extends net.minecraft.world.level.material.Fluid> fluid, net.minecraft.world.item.Item.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    /**
     * The block the player looks at (within 5 blocks) is hit; the fluid goes beside it on the hit
     * face, into air or the same fluid (water is the stand-in's one fluid block), then the bucket's
     * extra content comes out there; the hand gets the empty bucket (a creative player keeps it).
     */
    @Override
    public net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> m_7203_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack stack = player.m_21120_(hand);
        net.minecraft.world.phys.Vec3 eye = player.m_20299_(1.0F);
        net.minecraft.world.phys.BlockHitResult hit = level.m_45547_(new net.minecraft.world.level.ClipContext(eye, eye.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D)), net.minecraft.world.level.ClipContext.Block.OUTLINE, net.minecraft.world.level.ClipContext.Fluid.NONE, player));
        if (hit.m_6662_() != net.minecraft.world.phys.HitResult.Type.BLOCK) return net.minecraft.world.InteractionResultHolder.m_19098_(stack);
        net.minecraft.core.BlockPos at = hit.m_82425_().m_121945_(hit.m_82434_());
        net.minecraft.world.level.block.state.BlockState there = level.m_8055_(at);
        if (!there.m_60795_() && !there.m_60819_().m_192917_(this.fluid.get())) return net.minecraft.world.InteractionResultHolder.m_19100_(stack);
        // Only water is placed; any other fluid leaves the block as it was, where the game places
        // the bucket's fluid.
        if (this.fluid.get() == net.minecraft.world.level.material.Fluids.f_76193_) level.m_7731_(at, net.minecraft.world.level.block.Blocks.f_49990_.m_49966_(), 11);
        if (!level.f_46443_) this.pourExtra(level, stack, at);
        boolean keep = player.m_150110_().f_35937_;
        return net.minecraft.world.InteractionResultHolder.m_19092_(keep ? stack : new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42446_), level.f_46443_);
    }

    /** What else comes out of the bucket where it was poured (nothing for a plain bucket). */
    protected void pourExtra(net.minecraft.world.level.Level level, net.minecraft.world.item.ItemStack stack, net.minecraft.core.BlockPos pos) { }
}
