package com.braviren.jerotesvillage.world.region;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Composes Voronoi layers to pick a biome for any world column.
 *
 * <p>CONTINENT: big cells, some of which are ocean.
 *   - Ocean cells give every column they cover endless_ocean.
 *   - Land cells pass through to the land cell layer.
 *
 * <p>LAND CELL: decides which land biome owns the column.
 *
 * <p>CLUSTER + PATCH: the biome of a land cell usually follows the weighted dominant pick
 * of the large cluster cell it lies in, so biomes show up in clumps; a per-patch roll
 * lets a different biome be picked instead.
 *
 * <p>The result depends only on world coordinates and the world seed.
 */
public final class RegionBiomeMap {

    public static final VoronoiRegion CONTINENT =
            new VoronoiRegion(RegionConfig.CONTINENT_CELL_SIZE,
                    RegionConfig.CONTINENT_JITTER, 1001L);

    private static final VoronoiRegion LAND =
            new VoronoiRegion(RegionConfig.LAND_CELL_SIZE,
                    RegionConfig.LAND_JITTER, 2002L);

    private static final VoronoiRegion CLUSTER =
            new VoronoiRegion(RegionConfig.CLUSTER_CELL_SIZE,
                    RegionConfig.CLUSTER_JITTER, 3003L);

    private static final VoronoiRegion PATCH =
            new VoronoiRegion(RegionConfig.PATCH_CELL_SIZE,
                    RegionConfig.PATCH_JITTER, 5005L);

    /**
     * Land biome weights. Higher = more common.
     */
    public record WeightedBiome(String id, int weight) {}

    private static final WeightedBiome[] LAND_BIOMES = {
            new WeightedBiome("jerotesvillage:bitter_cold",          10),
            new WeightedBiome("jerotesvillage:purple_desert",         8),
            new WeightedBiome("jerotesvillage:bright_grassland",     15),
            new WeightedBiome("jerotesvillage:drought_fire",          6),
            new WeightedBiome("jerotesvillage:harmonious_wonderland",10),
            new WeightedBiome("jerotesvillage:damaged_ruins",         6),
            new WeightedBiome("jerotesvillage:wilderness_woodland",  15),
            new WeightedBiome("jerotesvillage:sand_beach",            8),
    };

    /** Biomes that are not picked for land cells near an ocean cell. */
    private static final Set<String> FORBIDDEN_NEAR_OCEAN = Set.of(
            "jerotesvillage:drought_fire",
            "jerotesvillage:purple_desert"
    );

    private static final String SAND_BEACH = "jerotesvillage:sand_beach";

    public record Result(
            String biomeId,
            VoronoiRegion.Sample continentSample,
            boolean isOcean,
            VoronoiRegion.Sample landSample,
            /** Biome id of the second-closest land cell; null for ocean columns. */
            String neighborBiomeId
    ) {}

    /** Per-thread single-entry cache keyed by column and world seed. */
    private static final ThreadLocal<long[]> LAST_KEY = ThreadLocal.withInitial(
            () -> new long[]{ Long.MIN_VALUE, 0L });
    private static final ThreadLocal<Result> LAST_RESULT = new ThreadLocal<>();

    /**
     * Consecutive calls for the same column and world seed on one thread reuse the last result; a
     * different column or seed replaces the single entry.
     */
    public static Result decide(int blockX, int blockZ) {
        // Packs x in the high 32 bits and z in the low 32 bits, so distinct int pairs never
        // collide.
        long key = ((long) blockX << 32) ^ (blockZ & 0xFFFFFFFFL);
        long seed = WorldSeedHolder.get();
        // The null check also covers a thread whose first column key happens to be Long.MIN_VALUE.
        if (LAST_KEY.get()[0] == key && LAST_KEY.get()[1] == seed && LAST_RESULT.get() != null) {
            return LAST_RESULT.get();
        }
        Result r = compute(blockX, blockZ);
        LAST_KEY.get()[0] = key;
        LAST_KEY.get()[1] = seed;
        LAST_RESULT.set(r);
        return r;
    }

    private static Result compute(double x, double z) {
        VoronoiRegion.Sample c = CONTINENT.sample(x, z);
        // Ocean status depends only on the continent cell, so every column of a cell agrees.
        boolean selfOcean = isOceanCell(c.cx(), c.cz());
        if (selfOcean) {
            return new Result("jerotesvillage:endless_ocean", c, true, null, null);
        }

        VoronoiRegion.Sample l = LAND.sample(x, z);
        String biome = biomeForLandCell(l.cx(), l.cz());
        // Computed in full from the second cell's own seed point, so both sides of a border name
        // the same biomes.
        String neighborBiome = biomeForLandCell(l.cx2(), l.cz2());
        return new Result(biome, c, false, l, neighborBiome);
    }

    /**
     * Decides a land biome from a land-cell coordinate via the cluster and patch lookups.
     * If the land cell lies within 2.5 coast widths of an ocean cell, the forbidden biomes
     * are excluded and sand is favoured on the fallback pick.
     */
    private static String biomeForLandCell(int cx, int cz) {
        // Use the cell's seed point so every column of the cell gets the same answer.
        double[] seedPoint = LAND.seedPointOf(cx, cz);

        // Near-ocean check: the continent neighbor at this seed point is ocean and the
        // point is close to that border.
        VoronoiRegion.Sample cAtCell = CONTINENT.sample(seedPoint[0], seedPoint[1]);
        // f2 - f1 at the seed point is its distance into the cell; with COAST_WIDTH 220 the cutoff
        // is 550 blocks.
        boolean cellNearOcean = isOceanCell(cAtCell.cx2(), cAtCell.cz2())
                && (cAtCell.f2() - cAtCell.f1()) < RegionConfig.COAST_WIDTH * 2.5;

        // Cluster: big cells, weighted dominant pick.
        VoronoiRegion.Sample clusterSample = CLUSTER.sample(seedPoint[0], seedPoint[1]);
        long clusterSeed = CLUSTER.cellSeed(clusterSample.cx(), clusterSample.cz(), 8888L);
        // Never restricted near ocean, so a forbidden pick must be rejected below rather than
        // filtered here.
        String dominant = pickLandBiome(clusterSeed, false);

        // Patch roll: either stick to the cluster's biome (most of the time) or pick afresh.
        VoronoiRegion.Sample patchSample = PATCH.sample(seedPoint[0], seedPoint[1]);
        double roll = VoronoiRegion.unitFloat(PATCH.cellSeed(patchSample.cx(), patchSample.cz(), 6543L));
        // A separate salt keeps the fresh pick independent of the roll.
        long escapeSeed = PATCH.cellSeed(patchSample.cx(), patchSample.cz(), 7654L);
        // A forbidden dominant biome near the ocean falls back to the fresh pick.
        boolean dominantAllowedHere = !cellNearOcean || !FORBIDDEN_NEAR_OCEAN.contains(dominant);
        if (dominantAllowedHere && roll < RegionConfig.CLUSTER_DOMINANCE) {
            return dominant;
        }
        // Also reached whenever the roll misses, so near-ocean cells always use the filtered pool
        // here.
        return pickLandBiome(escapeSeed, cellNearOcean);
    }

    /** True if a continent cell is an ocean cell. */
    public static boolean isOceanCell(int cx, int cz) {
        // Its own extra salt keeps ocean status independent of biome draws for the same cell.
        long h = CONTINENT.cellSeed(cx, cz, 0x0000_022BL);
        return VoronoiRegion.unitFloat(h) < RegionConfig.OCEAN_BIAS;
    }

    /** Weighted picker. {@code nearOcean=true} excludes the forbidden biomes and quadruples sand. */
    private static String pickLandBiome(long seed, boolean nearOcean) {
        List<WeightedBiome> pool = new ArrayList<>();
        for (WeightedBiome w : LAND_BIOMES) {
            if (nearOcean && FORBIDDEN_NEAR_OCEAN.contains(w.id())) continue;
            int weight = w.weight();
            // Near ocean, sand weight 8 becomes 32 out of a pool total of 80 after removing the 14
            // forbidden weight.
            if (nearOcean && w.id().equals(SAND_BEACH)) weight *= 4;
            pool.add(new WeightedBiome(w.id(), weight));
        }
        return pickWeighted(pool, seed);
    }

    private static String pickWeighted(List<WeightedBiome> list, long seed) {
        int total = 0;
        for (WeightedBiome w : list) total += w.weight();
        // r lies in [0, total]; the <= test lets r exactly equal to total land on the last entry.
        double r = VoronoiRegion.unitFloat(seed) * total;
        double acc = 0;
        for (WeightedBiome w : list) {
            acc += w.weight();
            if (r <= acc) return w.id();
        }
        // Only reached if the weights sum to 0 or less; an empty list would throw here.
        return list.get(list.size() - 1).id();
    }

    private RegionBiomeMap() {}
}
