/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village.poi;

public class PoiType {
    /** The block states that are this point of interest, as made. */
    public final java.util.Set<net.minecraft.world.level.block.state.BlockState> matchingStates;
    public PoiType() { this(java.util.Set.of(), 0, 0); }
    /**
     * The last two counts are dropped here, unlike the game's type, which keeps them.
     */
    public PoiType(java.util.Set<net.minecraft.world.level.block.state.BlockState> a0, int a1, int a2) { this.matchingStates = a0; }
}
