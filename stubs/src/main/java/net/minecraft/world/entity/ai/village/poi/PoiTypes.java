/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village.poi;

public class PoiTypes {
    public PoiTypes() { }
    /** The registered point-of-interest type whose block states hold the state, if one does. */
    public static java.util.Optional<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> m_218075_(net.minecraft.world.level.block.state.BlockState a0) {
        for (PoiType type : net.minecraftforge.registries.ForgeRegistries.POI_TYPES.getValues()) {
            if (type.matchingStates.contains(a0)) return net.minecraftforge.registries.ForgeRegistries.POI_TYPES.getHolder(type);
        }
        return java.util.Optional.empty();
    }
    public static java.lang.Object f_218061_;
    public static java.lang.Object f_218066_;
}
