/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/** A head or skull block (standing or on a wall); its block entity is the skull block entity registered for it. */
public class AbstractSkullBlock extends net.minecraft.world.level.block.BaseEntityBlock {
    private final net.minecraft.world.level.block.SkullBlock.Type type;
    public AbstractSkullBlock() { this(null, null); }
    public AbstractSkullBlock(net.minecraft.world.level.block.SkullBlock.Type type, net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) { this.type = type; }
    /** The head's kind. */
    public net.minecraft.world.level.block.SkullBlock.Type m_48754_() { return type; }
    /** A new block entity of the skull type that lists this block. */
    @Override
    public net.minecraft.world.level.block.entity.BlockEntity m_142194_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1) { return net.minecraft.world.level.block.entity.BlockEntityType.standInCreateFor(this, a0, a1); }
}
