package com.braviren.jerotesvillage.world.region;

import net.minecraft.util.Mth;

/**
 * Tiny deterministic 2D value-noise with quintic interpolation, used by the region bias
 * density function. No Perlin gradients — just hashed lattice values + smooth mixing.
 */
public final class ValueNoise2D {

    private final long salt;

    public ValueNoise2D(long salt) {
        this.salt = salt;
    }

    /**
     * Same mixing steps as the Voronoi hash; int inputs are widened to long before adding.
     */
    private static long hash(int x, int z, long salt) {
        long h = salt;
        h = h * 0x9E3779B97F4A7C15L + x;
        h ^= (h >>> 29);
        h = h * 0xBF58476D1CE4E5B9L + z;
        h ^= (h >>> 32);
        h *= 0x94D049BB133111EBL;
        h ^= (h >>> 31);
        return h;
    }

    /** Returns a value in [-1, 1] for the given integer grid coordinates. */
    private double gridValue(int gx, int gz) {
        long h = hash(gx, gz, salt);
        // Top 24 bits scaled to [0,1] then to [-1,1]; 16777215 is 2^24 - 1.
        return ((h >>> 40) & 0xFFFFFFL) / 16777215.0 * 2.0 - 1.0;
    }

    /** Quintic interpolation: 6t^5 - 15t^4 + 10t^3. */
    private static double smooth(double t) {
        // Zero first and second derivatives at 0 and 1, so lattice seams do not show.
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    /** Continuous 2D value-noise sample in [-1, 1]. {@code cellSize} controls feature scale. */
    public double sample(double x, double z, double cellSize) {
        double gx = x / cellSize;
        double gz = z / cellSize;
        // floor, not a cast, so negative coordinates get the correct lattice cell.
        int x0 = (int) Math.floor(gx);
        int z0 = (int) Math.floor(gz);
        double tx = smooth(gx - x0);
        double tz = smooth(gz - z0);
        double v00 = gridValue(x0,     z0);
        double v10 = gridValue(x0 + 1, z0);
        double v01 = gridValue(x0,     z0 + 1);
        double v11 = gridValue(x0 + 1, z0 + 1);
        double a = Mth.m_14139_(tx, v00, v10);
        double b = Mth.m_14139_(tx, v01, v11);
        return Mth.m_14139_(tz, a, b);
    }

    /** Fractal value-noise with the given number of octaves, normalized to [-1, 1]. */
    public double fbm(double x, double z, double baseCellSize, int octaves) {
        double sum = 0;
        double amp = 1.0;
        double freq = 1.0;
        double ampSum = 0;
        for (int i = 0; i < octaves; i++) {
            // Scales the coordinates rather than the cell size; each octave has half the amplitude
            // and twice the frequency.
            sum += sample(x * freq, z * freq, baseCellSize) * amp;
            ampSum += amp;
            amp *= 0.5;
            freq *= 2.0;
        }
        // Divides by the amplitude sum (1.875 for 4 octaves) to keep the result within [-1, 1].
        return sum / ampSum;
    }
}
