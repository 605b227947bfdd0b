/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village.poi;

public class PoiTypes {
    public PoiTypes() { }
    /** The game's point-of-interest type of a block state: the stand-in's game has none of its own. */
    public static java.util.Optional<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> m_218075_(net.minecraft.world.level.block.state.BlockState a0) { return java.util.Optional.empty(); }
    public static java.lang.Object f_218061_;
    public static java.lang.Object f_218066_;
}
