/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class StandingSignBlock extends net.minecraft.world.level.block.SignBlock {
    public StandingSignBlock() { }
    /**
     * The wood type a1 is dropped here; the game keeps it.
     */
    public StandingSignBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, java.lang.Object a1) { this.standInProperties = a0; }
}
