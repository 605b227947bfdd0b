/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village.poi;

public class PoiManager {
    private final net.minecraft.world.level.Level level;
    public PoiManager() { this(null); }
    /** The points of interest of the level: its blocks whose state is of a registered point-of-interest type. */
    public PoiManager(net.minecraft.world.level.Level level) { this.level = level; }
    /** The nearest point of interest of a matching type and position within the distance. */
    public java.util.Optional<net.minecraft.core.BlockPos> m_27186_(java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> a0, java.util.function.Predicate<net.minecraft.core.BlockPos> a1, net.minecraft.core.BlockPos a2, int a3, net.minecraft.world.entity.ai.village.poi.PoiManager.Occupancy a4) { return m_148658_(a0, a1, a2, a3, a4); }
    /** The nearest point of interest of a matching type and position within the distance, searched outward. */
    public java.util.Optional<net.minecraft.core.BlockPos> m_148658_(java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> a0, java.util.function.Predicate<net.minecraft.core.BlockPos> a1, net.minecraft.core.BlockPos a2, int a3, net.minecraft.world.entity.ai.village.poi.PoiManager.Occupancy a4) {
        if (this.level == null) return java.util.Optional.empty();
        // The occupancy argument is ignored here, whereas the game's manager keeps only points
        // whose occupancy matches it.
        return this.level.standInSetPositions().stream().filter(p -> p.m_123331_(a2) <= (double) a3 * a3 && PoiTypes.m_218075_(this.level.m_8055_(p)).filter(a0).isPresent() && a1.test(p))
                .min(java.util.Comparator.comparingDouble(p -> p.m_123331_(a2)));
    }
    public static enum Occupancy { ANY, ;  }
}
