/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class DropExperienceBlock extends net.minecraft.world.level.block.Block {
    public DropExperienceBlock() { }
    /**
     * Whichever argument is the experience range is ignored, unlike the game, which drops that
     * much experience.
     */
    public DropExperienceBlock(java.lang.Object a0, java.lang.Object a1) { super(a0 instanceof net.minecraft.world.level.block.state.BlockBehaviour.Properties p ? p : (net.minecraft.world.level.block.state.BlockBehaviour.Properties) a1); }
}
