package com.braviren.jerotesvillage.world.region;

import net.minecraft.util.Mth;

/**
 * 2D Voronoi sampler with domain warping and Worley (F2-F1) border detection.
 *
 * <p>Each region is a Voronoi cell centered at a jittered lattice point. Border distance is
 * obtained by subtracting the closest distance from the second-closest distance
 * ({@code f2 - f1}).
 */
public final class VoronoiRegion {

    private final int cellSize;
    private final float jitter;
    private final long salt;

    private static final ValueNoise2D WARP_X = new ValueNoise2D(9001L);
    private static final ValueNoise2D WARP_Z = new ValueNoise2D(9002L);
    /** Second warp layer at smaller scale — adds fine wiggle on top of the big bends. */
    private static final ValueNoise2D WARP_X2 = new ValueNoise2D(9003L);
    private static final ValueNoise2D WARP_Z2 = new ValueNoise2D(9004L);

    public VoronoiRegion(int cellSize, float jitter, long salt) {
        this.cellSize = cellSize;
        // Capped at 0.5 so a seed point stays inside its own lattice square, which keeps the 3x3
        // search correct.
        this.jitter = Mth.m_14036_(jitter, 0f, 0.5f);
        this.salt = salt;
    }

    public int cellSize() { return cellSize; }

    /** Per-cell jittered world point, deterministic per cx,cz. */
    private double[] cellPoint(int cx, int cz) {
        long h = hash(cx, cz, salt);
        // Jitter offset in [-0.5, 0.5], scaled by 2*jitter; at jitter 0.4 the point moves up to
        // 0.4 of a cell from the center.
        double jx = ((h >>> 32) & 0xFFFFL) / 65535.0 - 0.5;
        double jz = (h & 0xFFFFL) / 65535.0 - 0.5;
        double px = (cx + 0.5 + jx * 2.0 * jitter) * cellSize;
        double pz = (cz + 0.5 + jz * 2.0 * jitter) * cellSize;
        return new double[]{ px, pz };
    }

    /** Public helper: jittered seed point of a cell, useful when a layer needs a representative position. */
    public double[] seedPointOf(int cx, int cz) {
        return cellPoint(cx, cz);
    }

    /** Mixes two coordinates and a salt into a 64-bit hash. */
    private static long hash(long x, long z, long salt) {
        long h = salt;
        h = h * 0x9E3779B97F4A7C15L + x;
        h ^= (h >>> 29);
        h = h * 0xBF58476D1CE4E5B9L + z;
        h ^= (h >>> 32);
        h *= 0x94D049BB133111EBL;
        h ^= (h >>> 31);
        return h;
    }

    /** A region sample: closest cell, second-closest cell, and the two distances. */
    public record Sample(int cx, int cz, int cx2, int cz2, double f1, double f2) {}

    public Sample sample(double worldX, double worldZ) {
        // Two-scale domain warp: coarse curves wobble the bulk shape, fine ripples soften borders.
        // Without this, Voronoi cells look like polygons (straight-edged coastlines).
        double coarseStrength = cellSize * 0.20;
        double coarseScale    = cellSize * 0.55;
        double fineStrength   = cellSize * 0.055;
        double fineScale      = cellSize * 0.16;

        double wx = worldX + WARP_X.sample(worldX, worldZ, coarseScale) * coarseStrength
                + WARP_X2.sample(worldX, worldZ, fineScale) * fineStrength;
        double wz = worldZ + WARP_Z.sample(worldX, worldZ, coarseScale) * coarseStrength
                + WARP_Z2.sample(worldX, worldZ, fineScale) * fineStrength;

        // floorDiv on long keeps negative coordinates in the right cell and avoids int overflow
        // before dividing.
        int baseCx = (int) Math.floorDiv((long) Math.floor(wx), cellSize);
        int baseCz = (int) Math.floorDiv((long) Math.floor(wz), cellSize);

        int c1x = baseCx, c1z = baseCz, c2x = baseCx, c2z = baseCz;
        double best1 = Double.MAX_VALUE, best2 = Double.MAX_VALUE;
        // Scanning the 3x3 neighbourhood is enough only while jitter and warp keep points near
        // their lattice cell.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                int cx = baseCx + dx;
                int cz = baseCz + dz;
                double[] p = cellPoint(cx, cz);
                double ddx = p[0] - wx;
                double ddz = p[1] - wz;
                // Squared distances are compared; the root is taken once at the end.
                double dist = ddx * ddx + ddz * ddz;
                if (dist < best1) {
                    best2 = best1; c2x = c1x; c2z = c1z;
                    best1 = dist; c1x = cx; c1z = cz;
                } else if (dist < best2) {
                    best2 = dist; c2x = cx; c2z = cz;
                }
            }
        }
        // f1 and f2 are measured from the warped point, so borders follow the warp.
        return new Sample(c1x, c1z, c2x, c2z, Math.sqrt(best1), Math.sqrt(best2));
    }

    /** Per-cell stable RNG seed, mixed with the world seed (read at call time). */
    public long cellSeed(int cx, int cz, long extraSalt) {
        // The world seed is read on every call, so results change once set is called; before that
        // seed is 0.
        return hash(cx, cz, WorldSeedHolder.get() ^ 0x3E9L ^ extraSalt);
    }

    /** Maps a long seed to a uniform double in [0,1]. */
    public static double unitFloat(long h) {
        // 24 high bits over 2^24 - 1, so exactly 1.0 is possible.
        return ((h >>> 40) & 0xFFFFFFL) / 16777215.0;
    }

}
