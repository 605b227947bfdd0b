/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village.poi;

public class PoiManager {
    public PoiManager() { }
    /** The nearest point of interest of a matching type and position within the distance (none in the stand-in). */
    public java.util.Optional<net.minecraft.core.BlockPos> m_27186_(java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> a0, java.util.function.Predicate<net.minecraft.core.BlockPos> a1, net.minecraft.core.BlockPos a2, int a3, net.minecraft.world.entity.ai.village.poi.PoiManager.Occupancy a4) { return java.util.Optional.empty(); }
    /** The nearest point of interest of a matching type and position within the distance, searched outward (none in the stand-in). */
    public java.util.Optional<net.minecraft.core.BlockPos> m_148658_(java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> a0, java.util.function.Predicate<net.minecraft.core.BlockPos> a1, net.minecraft.core.BlockPos a2, int a3, net.minecraft.world.entity.ai.village.poi.PoiManager.Occupancy a4) { return java.util.Optional.empty(); }
    public static enum Occupancy { ANY, ;  }
}
