/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class AbstractSkullBlock extends net.minecraft.world.level.block.BaseEntityBlock {
    public AbstractSkullBlock() { }
    public net.minecraft.world.level.block.SkullBlock.Type m_48754_() { return null; }
}
