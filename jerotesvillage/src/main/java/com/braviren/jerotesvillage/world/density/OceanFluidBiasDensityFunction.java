/*
 * Returns OCEAN_FLOOD_BIAS for columns whose continent cell is ocean and 0 elsewhere, whatever the
 * Y.
 */
package com.braviren.jerotesvillage.world.density;

import com.braviren.jerotesvillage.world.region.RegionBiomeMap;
import com.braviren.jerotesvillage.world.region.RegionConfig;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * Emits {@link RegionConfig#OCEAN_FLOOD_BIAS} inside endless_ocean cells, 0 elsewhere.
 */
public record OceanFluidBiasDensityFunction() implements DensityFunction {

    @Override
    public double m_207386_(FunctionContext ctx) {
        // decide keeps a per-thread single-entry cache, so repeated points in one column share one
        // lookup.
        RegionBiomeMap.Result r = RegionBiomeMap.decide(ctx.m_207115_(), ctx.m_207113_());
        return r.isOcean() ? RegionConfig.OCEAN_FLOOD_BIAS : 0.0;
    }

    /**
     * These bounds equal the only two outputs, and they stay ordered only while OCEAN_FLOOD_BIAS
     * is non-negative.
     */
    @Override public double m_207402_() { return 0.0; }
    @Override public double m_207401_() { return RegionConfig.OCEAN_FLOOD_BIAS; }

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
        // The wrapper is built from the registered codec on the first call.
        return BravirenDensityFunctions.OCEAN_FLUID_BIAS_KEY_CODEC.get();
    }
}
