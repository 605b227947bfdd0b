/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class PressurePlateBlock extends net.minecraft.world.level.block.BasePressurePlateBlock {
    public PressurePlateBlock() { }
    public static enum Sensitivity { EVERYTHING, ;  }
    /**
     * Sensitivity and block set are ignored, unlike the game, which uses them for what presses it
     * and its sounds.
     */
    public PressurePlateBlock(Sensitivity a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1, java.lang.Object a2) { this.standInProperties = a1; }
}
