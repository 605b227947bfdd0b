package com.braviren.jerotesvillage.world.region;

/**
 * Tunable knobs for the region-map terrain shaper. All values are density-units unless noted.
 *
 * <p>Density sign convention used to shape terrain: <b>positive density = stone, negative = air</b>.
 * So raising the bias raises the local surface (mountain / cliff), lowering it carves a basin.
 */
public final class RegionConfig {

    // ===== Continent layer (big Voronoi cells, broad ocean/land pick) =====
    /** Size in blocks of a continent cell. */
    public static int CONTINENT_CELL_SIZE = 1600;
    public static float CONTINENT_JITTER = 0.40f;

    /** Probability that a continent cell is ocean. */
    public static double OCEAN_BIAS = 0.38;

    /** Width (blocks) of the coast band where density is eased toward zero. */
    public static double COAST_WIDTH = 220.0;

    /** Curve exponent for the shore easing: 1 = linear, higher = sharper falloff. */
    public static double COAST_EASE_POWER = 2.2;

    /**
     * Width of the soft band around land-cell borders where the bias is mixed
     * between the adjacent land cells' targets. Wider = gentler biome transitions.
     */
    public static double LAND_BORDER_BLEND = 32.0;

    // ===== Land cell layer — picks the land biome that owns each column =====
    /** Size of a land cell. Larger = fewer, bigger biome patches. */
    public static int LAND_CELL_SIZE = 700;
    public static float LAND_JITTER = 0.42f;

    // ===== Cluster layer — groups land cells into long biome streaks =====
    /**
     * Each cluster picks ONE dominant biome weighted by frequency. Land cells inside that
     * cluster pick the cluster's biome with probability CLUSTER_DOMINANCE, otherwise they
     * pick a fresh biome.
     */
    public static int CLUSTER_CELL_SIZE = 3000;
    public static float CLUSTER_JITTER = 0.35f;

    /** Probability that a land cell follows its cluster's dominant biome. */
    public static double CLUSTER_DOMINANCE = 0.78;

    // ===== Patch layer — decides whether a land cell follows its cluster =====
    public static int PATCH_CELL_SIZE = 1500;
    public static float PATCH_JITTER = 0.40f;

    // ===== Cave biome layer — independent of the surface =====
    public static int CAVE_CELL_SIZE = 900;
    public static float CAVE_JITTER = 0.40f;
    /** Block Y below which cave biomes apply. */
    public static int CAVE_Y_THRESHOLD = -48;

    // ===== Density targets per biome (in density-units) =====
    /** Density bias for endless_ocean. */
    public static double OCEAN_DENSITY_BIAS = -1.6;

    /** Lower clamp for the ocean density bias. */
    public static double OCEAN_DENSITY_FLOOR = -2.6;

    /** Density bias for generic land. Slight push up for gentle plateaus. */
    public static double LAND_DENSITY_BIAS = 0.32;

    /** Harmonious wonderland mountain and basin biases. */
    public static double WONDERLAND_MOUNTAIN_BIAS = 0.55;
    public static double WONDERLAND_BASIN_BIAS   = -0.30;

    /** Drought fire = high dry plateau. */
    public static double DROUGHT_FIRE_PLATEAU_BIAS = 0.30;

    // ===== Y-band taper — keeps the surface bias near sea level =====
    /** Sea level. */
    public static int SEA_LEVEL = 63;
    /** Half-width of the "surface core" — within this range from sea level, the taper is full. */
    public static double TAPER_CORE_HALF_WIDTH = 30.0;
    /** Blocks below the core over which the taper fades to 0. */
    public static double TAPER_FADE_DOWN = 20.0;
    /** Blocks above the core over which the taper fades to 0. */
    public static double TAPER_FADE_UP   = 70.0;
    /** Below this absolute Y the taper is always 0. */
    public static int TAPER_HARD_FLOOR = 35;
    /** Ocean taper: blocks below sea level where the full-power band starts. */
    public static int OCEAN_STRONG_BELOW_SEA = 10;
    /** Ocean taper: blocks below the full-power band over which it fades to 0. */
    public static double OCEAN_FADE_DOWN = 15.0;

    /** Density bias emitted inside ocean cells by the ocean fluid bias function. */
    public static double OCEAN_FLOOD_BIAS = 2.0;

    private RegionConfig() {}
}
