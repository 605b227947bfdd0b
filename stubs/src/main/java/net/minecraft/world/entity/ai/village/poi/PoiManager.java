/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village.poi;

public class PoiManager {
    public PoiManager() { }
    public java.util.Optional m_27186_(java.util.function.Function a0, java.util.function.Function a1, net.minecraft.core.BlockPos a2, int a3, java.lang.Object a4) { return java.util.Optional.empty(); }
    public static enum Occupancy { ANY, ;  }
}
