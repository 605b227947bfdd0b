/*
 * Walks x from -40000 to 39999 along z 0, finds each pair of neighbouring columns where two
 * different land biomes meet, and asserts that the bias changes by less than 0.02 between them.
 */
package com.braviren.jerotesvillage.world.density;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.world.region.RegionBiomeMap;

import net.minecraft.world.level.levelgen.DensityFunction;

import org.junit.jupiter.api.Test;

/** The terrain bias at sea level along a line of columns crossing many land cells. */
class RegionBiasDensityFunctionTest {
    @Test
    void twoLandBiomesMeetWithoutAStepAtTheirBorder() {
        RegionBiasDensityFunction bias = new RegionBiasDensityFunction();
        int borders = 0;
        for (int x = -40000; x < 40000; x++) {
            RegionBiomeMap.Result a = RegionBiomeMap.decide(x, 0);
            RegionBiomeMap.Result b = RegionBiomeMap.decide(x + 1, 0);
            // Ocean on either side, or the same biome on both sides, means there is no land
            // border, so the pair is skipped.
            if (a.isOcean() || b.isOcean() || a.biomeId().equals(b.biomeId())) continue;
            borders++;
            double step = Math.abs(bias.m_207386_(at(x)) - bias.m_207386_(at(x + 1)));
            assertTrue(step < 0.02, "a step of " + step + " between " + a.biomeId() + " and " + b.biomeId() + " at x " + x);
        }
        // Fails a scan that met no land border and so asserted nothing.
        assertTrue(borders > 0);
    }

    /**
     * The y of 63 is the sea level the class comment names, and z 0 matches the row that decide
     * was asked about.
     */
    private static DensityFunction.FunctionContext at(int x) {
        return new DensityFunction.FunctionContext() {
            public int m_207115_() { return x; }
            public int m_207114_() { return 63; }
            public int m_207113_() { return 0; }
        };
    }
}
