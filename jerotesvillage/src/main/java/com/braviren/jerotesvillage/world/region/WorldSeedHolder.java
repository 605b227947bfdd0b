package com.braviren.jerotesvillage.world.region;

/**
 * Holds the current world's seed for use by world-gen helpers that need a
 * {@code long seed} but don't have direct access to the level
 * (Voronoi sampler, biome composite, etc.).
 */
public final class WorldSeedHolder {

    /**
     * Volatile so world-gen threads see a seed set on another thread.
     */
    private static volatile long seed = 0L;

    public static void set(long s) { seed = s; }
    public static long get() { return seed; }
}
