package com.braviren.jerotesvillage.world.density;

import com.braviren.jerotesvillage.world.region.RegionBiomeMap;
import com.braviren.jerotesvillage.world.region.RegionConfig;
import com.braviren.jerotesvillage.world.region.ValueNoise2D;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * Emits a planned terrain shape bias suited to the current block's region.
 *
 * <p>Land is pushed up according to its biome; ocean cells get a negative bias. The bias is
 * eased toward 0 near continent borders and tapered by Y around sea level.
 */
public record RegionBiasDensityFunction() implements DensityFunction {

    /**
     * Fixed salt, so the undulation does not change with the world seed while the biome layout
     * does.
     */
    private static final ValueNoise2D TERRAIN_NOISE = new ValueNoise2D(4004L);

    @Override
    public double m_207386_(FunctionContext ctx) {
        int x = ctx.m_207115_();
        int z = ctx.m_207113_();
        RegionBiomeMap.Result r = RegionBiomeMap.decide(x, z);
        double bias;
        if (r.isOcean()) {
            // Noisy ocean floor: a small undulation on top of the ocean bias, clamped to the floor.
            double undulation = TERRAIN_NOISE.fbm(x, z, 150.0, 3) * 0.08;
            bias = RegionConfig.OCEAN_DENSITY_BIAS + undulation;
            // With the current values the floor of -2.6 is never reached, since -1.6 - 0.08 is the
            // lowest sum; it only matters if the knobs change.
            bias = Math.max(bias, RegionConfig.OCEAN_DENSITY_FLOOR);
        } else {
            double ownBias = biasForBiome(r.biomeId(), x, z);

            // Border band softening: near a land/land boundary, blend from the owner's bias
            // toward the midpoint of both biases.
            double landBias = ownBias;
            // Null on ocean only; equal ids mean the border is invisible, so no blend is needed.
            if (r.neighborBiomeId() != null && !r.neighborBiomeId().equals(r.biomeId())) {
                // f2 - f1 is 0 on the land-cell border and grows inward; e.g. 16 blocks in with a
                // blend width of 32 gives lt 0.5, smooth 0.5, three parts own bias to one part
                // neighbor's.
                double landDist = r.landSample().f2() - r.landSample().f1();
                double lt = Mth.m_14008_(landDist / RegionConfig.LAND_BORDER_BLEND, 0.0, 1.0);
                if (lt < 1.0) {
                    double neighborBias = biasForBiome(r.neighborBiomeId(), x, z);
                    // Smoothstep blend so the transition has no derivative kink at the band edge.
                    double smooth = lt * lt * (3.0 - 2.0 * lt);
                    // At lt 0 the result is the midpoint of both biases, so both sides meet at
                    // the same value on the border.
                    landBias = Mth.m_14139_(smooth, (ownBias + neighborBias) * 0.5, ownBias);
                }
            }
            bias = landBias;
        }

        // Shoreline pull-down.
        double distToBorder = Math.abs(r.continentSample().f2() - r.continentSample().f1());
        // The ocean branch uses this same t, so ocean and land both reach 0 bias at the continent
        // border.
        double t = Mth.m_14008_(distToBorder / RegionConfig.COAST_WIDTH, 0.0, 1.0);
        // Power 2.2 keeps the bias small well inland of the border: at t 0.5 only about 22%
        // survives.
        double smooth = Math.pow(t, RegionConfig.COAST_EASE_POWER);
        double blended = bias * smooth;

        // Y-band taper: ramp the bias to 0 away from sea level so the surface shape stays
        // near the surface.
        double taper = r.isOcean() ? oceanYTaper(ctx.m_207114_(), t) : yTaper(ctx.m_207114_());
        return blended * taper;
    }

    /**
     * Values must stay within ±1.2, inside the bounds returned below: the wonderland range is
     * -0.30..0.55 and the plateaus reach at most 0.30..0.32.
     */
    private static double biasForBiome(String biomeId, int x, int z) {
        if (biomeId.equals("jerotesvillage:harmonious_wonderland")) {
            // Strong zero-crossing: positive = mountain, negative = basin.
            double h = TERRAIN_NOISE.fbm(x, z, 220.0, 4);
            // The sign of h picks the scale, so both branches are 0 at h 0 and the surface stays
            // continuous.
            return h > 0
                    ? RegionConfig.WONDERLAND_MOUNTAIN_BIAS * h
                    : RegionConfig.WONDERLAND_BASIN_BIAS * (-h);
        }
        if (biomeId.equals("jerotesvillage:drought_fire")) {
            // Slow undulation around a high plateau.
            double h = TERRAIN_NOISE.fbm(x, z, 300.0, 2) * 0.3 + 0.7;
            return RegionConfig.DROUGHT_FIRE_PLATEAU_BIAS * h;
        }
        // Default push up for plateaus / rolling terrain.
        double h = TERRAIN_NOISE.fbm(x, z, 250.0, 2) * 0.25 + 0.75;
        return RegionConfig.LAND_DENSITY_BIAS * h;
    }

    /**
     * Y-band taper for land. Returns a multiplier in [0,1] that decides how much surface-shape
     * bias survives at this Y. Full power in the "surface band" (sea ± core half-width), linearly
     * fading to zero below and above it, and always zero below the hard floor.
     */
    private static double yTaper(int y) {
        // Checked first, so everything below TAPER_HARD_FLOOR is 0 whatever the band widths are.
        if (y < RegionConfig.TAPER_HARD_FLOOR) return 0.0;
        int sea = RegionConfig.SEA_LEVEL;
        double half = RegionConfig.TAPER_CORE_HALF_WIDTH;
        // With sea 63 and half 30 the full band is Y 33..93; the hard floor of 35 cuts its bottom,
        // so Y 33-34 already read 0.
        if (y >= sea - half && y <= sea + half) return 1.0;
        if (y < sea - half) {
            double d = (sea - half) - y;
            return Mth.m_14008_(1.0 - d / RegionConfig.TAPER_FADE_DOWN, 0.0, 1.0);
        }
        double d = y - (sea + half);
        // Above the core, e.g. Y 128 gives d 35, 1 - 35/70, a taper of 0.5.
        return Mth.m_14008_(1.0 - d / RegionConfig.TAPER_FADE_UP, 0.0, 1.0);
    }

    /**
     * Y-band taper for ocean. Full power from OCEAN_STRONG_BELOW_SEA blocks below sea level up to
     * a core top whose height above sea level scales with the distance from the coast. Below the
     * strong band it fades over OCEAN_FADE_DOWN blocks; above the core it fades over a distance
     * that also scales with the distance from the coast. Always zero below the hard floor.
     */
    private static double oceanYTaper(int y, double horizontalT) {
        if (y < RegionConfig.TAPER_HARD_FLOOR) return 0.0;
        int sea = RegionConfig.SEA_LEVEL;
        int strongBottom = sea - RegionConfig.OCEAN_STRONG_BELOW_SEA;
        // At the coast (horizontalT ~ 0) the bias must fade out sooner so it blends into land.
        double reach = Math.max(horizontalT, 0.15);
        // Truncation toward zero; e.g. reach 0.5 puts coreTop at 63 + 15 = 78.
        int coreTop = (int) (sea + RegionConfig.TAPER_CORE_HALF_WIDTH * reach);
        // The 5-block minimum keeps the upward fade from becoming a hard step near the coast.
        double fadeUp = Math.max(RegionConfig.TAPER_FADE_UP * reach, 5.0);
        if (y >= strongBottom && y <= coreTop) return 1.0;
        if (y < strongBottom) {
            double d = strongBottom - y;
            return Mth.m_14008_(1.0 - d / RegionConfig.OCEAN_FADE_DOWN, 0.0, 1.0);
        }
        double d = y - coreTop;
        return Mth.m_14008_(1.0 - d / fadeUp, 0.0, 1.0);
    }

    /**
     * Covers the land range and the 0..1 multipliers, and also the ocean floor, since ocean columns
     * can go below -1.2: -1.6 ± 0.08 times a taper up to 1.
     */
    @Override public double m_207402_() { return Math.min(-1.2, RegionConfig.OCEAN_DENSITY_FLOOR); }
    @Override public double m_207401_() { return  1.2; }

    @Override
    public DensityFunction m_207456_(Visitor visitor) {
        return visitor.m_214017_(this);
    }

    @Override
    public void m_207362_(double[] array, ContextProvider contextProvider) {
        contextProvider.m_207207_(array, this);
    }

    @Override
    public KeyDispatchDataCodec<? extends DensityFunction> m_214023_() {
        return BravirenDensityFunctions.REGION_BIAS_KEY_CODEC.get();
    }
}
