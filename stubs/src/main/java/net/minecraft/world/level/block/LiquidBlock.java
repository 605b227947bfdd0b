/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/** A block of a fluid (water): it holds a source of its fluid. */
public class LiquidBlock extends net.minecraft.world.level.block.Block {
    private final net.minecraft.world.level.material.FlowingFluid fluid;
    public LiquidBlock() { this(null, null); }
    public LiquidBlock(net.minecraft.world.level.material.FlowingFluid fluid, net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) { super(properties); this.fluid = fluid; }
    /**
     * Always a source here, unlike the game, which reads the block's level property.
     */
    @Override
    public net.minecraft.world.level.material.FluidState m_5888_(net.minecraft.world.level.block.state.BlockState a0) { return this.fluid == null ? super.m_5888_(a0) : this.fluid.m_76068_(false); }
}
