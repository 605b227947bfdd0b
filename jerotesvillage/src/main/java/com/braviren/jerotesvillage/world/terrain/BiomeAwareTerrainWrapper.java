/*
 * Wraps a density function so that its output is adjusted by the biome at each sampled point. Each
 * sample converts the context's block coordinates with QuartPos, looks up the biome, and evaluates
 * the wrapped function. It then shifts, scales or floors the result for three biomes, while the
 * remaining methods forward to the wrapped function or rebuild the wrapper around it.
 */
package com.braviren.jerotesvillage.world.terrain;

import com.braviren.jerotesvillage.init.BravirenVillageBiomes;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.DensityFunction;

public class BiomeAwareTerrainWrapper implements DensityFunction {

    private final DensityFunction base;
    private final BiomeSource biomeSource;

    public BiomeAwareTerrainWrapper(DensityFunction base, BiomeSource biomeSource) {
        this.base = base;
        this.biomeSource = biomeSource;
    }

    @Override
    public double m_207386_(FunctionContext ctx) {

        int x = QuartPos.m_175400_(ctx.m_207115_());
        int y = QuartPos.m_175400_(ctx.m_207114_());
        int z = QuartPos.m_175400_(ctx.m_207113_());

        Holder<Biome> biome = biomeSource.m_203407_(x, y, z, null);

        double value = base.m_207386_(ctx);

        // Adjust the density for specific custom biomes
        Optional<ResourceKey<Biome>> key = biome.m_203543_();
        // A biome without a registry key leaves the value unchanged. The checks run in order and
        // the first match returns.
        if (key.isPresent()) {
            ResourceLocation id = key.get().m_135782_();

            if (id.equals(BravirenVillageBiomes.ENDLESS_OCEAN.m_135782_())) {
                // Lowers density by a constant, so 0.2 becomes -0.15.
                return value - 0.35;
            }
            if (id.equals(BravirenVillageBiomes.DROUGHT_FIRE.m_135782_())) {
                // Scaling stretches both signs: 0.5 becomes 0.8 and -0.5 becomes -0.8.
                return value * 1.6;
            }
            if (id.equals(BravirenVillageBiomes.PURPLE_DESERT.m_135782_())) {
                // Floors density at 0.1, so -0.3 becomes 0.1 while 0.4 stays 0.4.
                return Math.max(value, 0.1);
            }
        }

        return value;
    }

    @Override
    public void m_207362_(double[] arr, ContextProvider provider) {
        // The provider receives this wrapper rather than base, so base's own array filling is not
        // used.
        provider.m_207207_(arr, this);
    }

    @Override
    public DensityFunction m_207456_(Visitor visitor) {
        // Visits the wrapped function first, then gives the visitor a new wrapper around the
        // result, with the same biome source.
        return visitor.m_214017_(new BiomeAwareTerrainWrapper(base.m_207456_(visitor), biomeSource));
    }

    @Override
    public double m_207402_() {
        return base.m_207402_();
    }

    @Override
    public double m_207401_() {
        return base.m_207401_();
    }

    @Override
    public KeyDispatchDataCodec<? extends DensityFunction> m_214023_() {
        return base.m_214023_();
    }
}
