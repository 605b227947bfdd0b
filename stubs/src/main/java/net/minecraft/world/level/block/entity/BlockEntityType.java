/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> {
    private final java.util.function.BiFunction<net.minecraft.core.BlockPos, net.minecraft.world.level.block.state.BlockState, ?> factory;
    private final java.util.Set<net.minecraft.world.level.block.Block> validBlocks;
    public BlockEntityType() { this(null, new net.minecraft.world.level.block.Block[0]); }
    private BlockEntityType(java.util.function.BiFunction<net.minecraft.core.BlockPos, net.minecraft.world.level.block.state.BlockState, ?> factory, net.minecraft.world.level.block.Block[] validBlocks) { this.factory = factory; this.validBlocks = new java.util.HashSet<>(java.util.Arrays.asList(validBlocks)); }
    /** A new block entity of this type at the position (null where the type has no factory). */
    @SuppressWarnings("unchecked")
    public T create(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { return this.factory == null ? null : (T) this.factory.apply(pos, state); }
    /** Whether the block may host this type. */
    public boolean isValid(net.minecraft.world.level.block.Block block) { return this.validBlocks.contains(block); }
    public static class Builder<T extends BlockEntity> { public Builder() { this(null, new net.minecraft.world.level.block.Block[0]); } 
    private final java.util.function.BiFunction<net.minecraft.core.BlockPos, net.minecraft.world.level.block.state.BlockState, ?> factory;
    private final net.minecraft.world.level.block.Block[] validBlocks;
    private Builder(java.util.function.BiFunction<net.minecraft.core.BlockPos, net.minecraft.world.level.block.state.BlockState, ?> factory, net.minecraft.world.level.block.Block[] validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }
    /** A builder for a block entity type made by the factory and placed on the given blocks. */
    public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> a0, net.minecraft.world.level.block.Block... a1) { return new Builder<>(a0::m_155267_, a1); }
    /**
     * The data-fixer type is dropped here; the game keeps it in the built type.
     */
    public BlockEntityType<T> m_58966_(java.lang.Object dataFixerType) { return new BlockEntityType<>(this.factory, this.validBlocks); }
    }
    public static java.lang.Object f_58935_;
    /** Makes a block entity for a position and state. */
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state); }
}
