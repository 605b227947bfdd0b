/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/** A standing head or skull. */
public class SkullBlock extends net.minecraft.world.level.block.AbstractSkullBlock {
    public SkullBlock() { }
    public SkullBlock(Type a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1) { super(a0, a1); }
    /** The kind of a head (how it is drawn). */
    public interface Type { }
}
