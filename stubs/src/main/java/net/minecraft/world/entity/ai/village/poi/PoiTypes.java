/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village.poi;

public class PoiTypes {
    public PoiTypes() { }
    public static java.util.Optional m_218075_(net.minecraft.world.level.block.state.BlockState a0) { return null; }
    public static java.lang.Object f_218061_;
    public static java.lang.Object f_218066_;
}
