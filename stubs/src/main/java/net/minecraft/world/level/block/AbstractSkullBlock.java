/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/** A head or skull block (standing or on a wall); its block entity is a skull block entity. */
public class AbstractSkullBlock extends net.minecraft.world.level.block.BaseEntityBlock {
    private final net.minecraft.world.level.block.SkullBlock.Type type;
    public AbstractSkullBlock() { this(null, null); }
    public AbstractSkullBlock(net.minecraft.world.level.block.SkullBlock.Type type, net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) { super(properties); this.type = type; }
    /** The head's kind. */
    public net.minecraft.world.level.block.SkullBlock.Type m_48754_() { return type; }
    /** A new skull block entity. */
    @Override
    public net.minecraft.world.level.block.entity.BlockEntity m_142194_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1) { return new net.minecraft.world.level.block.entity.SkullBlockEntity(a0, a1); }
}
