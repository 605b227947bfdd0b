/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village.poi;

public class PoiTypes {
    public PoiTypes() { }
    /** The registered point-of-interest type whose block states hold the state, if one does. */
    public static java.util.Optional<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> m_218075_(net.minecraft.world.level.block.state.BlockState a0) {
        for (PoiType type : net.minecraftforge.registries.ForgeRegistries.POI_TYPES.getValues()) {
            if (type.matchingStates.contains(a0)) return java.util.Optional.of(new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(net.minecraftforge.registries.ForgeRegistries.Keys.POI_TYPES, net.minecraftforge.registries.ForgeRegistries.POI_TYPES.getKey(type)), type));
        }
        return java.util.Optional.empty();
    }
    /** The meeting point: the states of the game's bell block, registered as minecraft:meeting. */
    public static final net.minecraft.resources.ResourceKey<PoiType> f_218061_ = register("meeting", "bell", 5.0F, 5.0F);
    /** The lightning rod's: the states of the game's lightning rod block, both registered as minecraft:lightning_rod when the loader loads this class. */
    public static final net.minecraft.resources.ResourceKey<PoiType> f_218066_ = register("lightning_rod", "lightning_rod", 3.0F, 6.0F);
    /** The game's smiths' job sites (stand-in names; the mod reads them through the professions): a blast furnace, a smithing table, a grindstone, each block registered under its name. The blocks have the game's hardness and explosion resistance. */
    public static final net.minecraft.resources.ResourceKey<PoiType> ARMORER = register("armorer", "blast_furnace", 3.5F, 3.5F);
    public static final net.minecraft.resources.ResourceKey<PoiType> TOOLSMITH = register("toolsmith", "smithing_table", 2.5F, 2.5F);
    public static final net.minecraft.resources.ResourceKey<PoiType> WEAPONSMITH = register("weaponsmith", "grindstone", 2.0F, 6.0F);
    private static net.minecraft.resources.ResourceKey<PoiType> register(java.lang.String id, java.lang.String blockId, float hardness, float resistance) {
        net.minecraft.resources.ResourceLocation at = new net.minecraft.resources.ResourceLocation("minecraft", id);
        // A plain block with only hardness and resistance stands in for each of the game's own
        // block classes.
        net.minecraft.world.level.block.Block block = new net.minecraft.world.level.block.Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_60913_(hardness, resistance));
        net.minecraftforge.registries.ForgeRegistries.BLOCKS.register(new net.minecraft.resources.ResourceLocation("minecraft", blockId), block);
        // Every type gets the same counts, 0 and 1, unlike the game, where they differ by type.
        net.minecraftforge.registries.ForgeRegistries.POI_TYPES.register(at, new PoiType(com.google.common.collect.ImmutableSet.copyOf(block.m_49965_().m_61056_()), 0, 1));
        return net.minecraft.resources.ResourceKey.m_135785_(net.minecraftforge.registries.ForgeRegistries.Keys.POI_TYPES, at);
    }
}
