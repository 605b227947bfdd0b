/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/**
 * m_8133_ is not overridden, so block events never reach the block entity as in the game.
 */
public class BaseEntityBlock extends net.minecraft.world.level.block.Block implements net.minecraft.world.level.block.EntityBlock {
    public BaseEntityBlock() { }
    public int m_6782_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2) { return 0; }
    public boolean m_7278_(net.minecraft.world.level.block.state.BlockState a0) { return false; }
    /** The ticker of this block's entity of that type, or null. */
    public <T extends net.minecraft.world.level.block.entity.BlockEntity> net.minecraft.world.level.block.entity.BlockEntityTicker<T> m_142354_(net.minecraft.world.level.Level a0, net.minecraft.world.level.block.state.BlockState a1, net.minecraft.world.level.block.entity.BlockEntityType<T> a2) { return null; }
    /** The ticker when the asked type is the expected one, else null. */
    @SuppressWarnings("unchecked")
    protected static <E extends net.minecraft.world.level.block.entity.BlockEntity, A extends net.minecraft.world.level.block.entity.BlockEntity> net.minecraft.world.level.block.entity.BlockEntityTicker<A> m_152132_(net.minecraft.world.level.block.entity.BlockEntityType<A> a0, net.minecraft.world.level.block.entity.BlockEntityType<E> a1, net.minecraft.world.level.block.entity.BlockEntityTicker<? super E> a2) { return a1 == a0 ? (net.minecraft.world.level.block.entity.BlockEntityTicker<A>) a2 : null; }
    public void m_6810_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3, boolean a4) { }
    /** How the block is drawn: by the block entity's renderer unless a block says otherwise. */
    public RenderShape m_7514_(net.minecraft.world.level.block.state.BlockState a0) { return RenderShape.INVISIBLE; }
    public net.minecraft.world.level.block.entity.BlockEntity m_142194_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1) { return null; }
    public BaseEntityBlock(java.lang.Object a0) { super((net.minecraft.world.level.block.state.BlockBehaviour.Properties) a0); }
    /** The codec of this block (unused by the stand-in). */
    protected com.mojang.serialization.MapCodec<? extends BaseEntityBlock> m_304657_() { return null; }
}
