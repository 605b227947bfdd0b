package com.braviren.jerotesvillage.world.region;

/**
 * Picks the cave biome for a given column based on a Voronoi map that is independent of the
 * surface one.
 */
public final class CaveBiomeMap {

    /**
     * Shares its salt with the cluster layer, so cave cell outlines line up with cluster cells;
     * the biome draw itself uses a different extra salt.
     */
    private static final VoronoiRegion CAVE =
            new VoronoiRegion(RegionConfig.CAVE_CELL_SIZE, RegionConfig.CAVE_JITTER, 3003L);

    private static final String[] CAVE_BIOMES = {
            "jerotesvillage:unknown_deep",
            "jerotesvillage:virtual_cave",
    };

    public static String decide(int blockX, int blockZ) {
        VoronoiRegion.Sample s = CAVE.sample(blockX, blockZ);
        long seed = CAVE.cellSeed(s.cx(), s.cz(), 0x0000_038DL);
        // The modulo keeps the index in range even if unitFloat returns exactly 1.0.
        return CAVE_BIOMES[(int) (VoronoiRegion.unitFloat(seed) * CAVE_BIOMES.length) % CAVE_BIOMES.length];
    }

    private CaveBiomeMap() {}
}
