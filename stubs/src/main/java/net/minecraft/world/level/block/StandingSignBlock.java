/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class StandingSignBlock extends net.minecraft.world.level.block.SignBlock {
    public StandingSignBlock() { }
    public StandingSignBlock(java.lang.Object a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1) { this.standInProperties = a1; }
}
