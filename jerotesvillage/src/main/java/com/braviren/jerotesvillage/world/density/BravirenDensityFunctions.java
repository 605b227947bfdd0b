/*
 * Registers codecs for the two custom density functions under the "jerotesvillage" namespace, and
 * exposes key-dispatch wrappers that each function returns as its own codec. The wrappers are
 * built lazily from the registry objects, so they can only be read once the deferred register has
 * run.
 */
package com.braviren.jerotesvillage.world.density;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class BravirenDensityFunctions {

    public static final DeferredRegister<Codec<? extends DensityFunction>> REGISTRY =
            DeferredRegister.create(Registries.f_256746_, "jerotesvillage");

    /**
     * Codec.unit carries no fields, so every decode yields a new instance.
     */
    public static final RegistryObject<Codec<RegionBiasDensityFunction>> REGION_BIAS =
            REGISTRY.register("region_bias", () -> Codec.unit(RegionBiasDensityFunction::new));

    /**
     * Lazy defers REGION_BIAS.get() until first use and then keeps the built wrapper.
     */
    public static final Lazy<KeyDispatchDataCodec<RegionBiasDensityFunction>> REGION_BIAS_KEY_CODEC =
            Lazy.of(() -> KeyDispatchDataCodec.m_216236_(REGION_BIAS.get()));

    public static final RegistryObject<Codec<OceanFluidBiasDensityFunction>> OCEAN_FLUID_BIAS =
            REGISTRY.register("ocean_fluid_bias", () -> Codec.unit(OceanFluidBiasDensityFunction::new));

    public static final Lazy<KeyDispatchDataCodec<OceanFluidBiasDensityFunction>> OCEAN_FLUID_BIAS_KEY_CODEC =
            Lazy.of(() -> KeyDispatchDataCodec.m_216236_(OCEAN_FLUID_BIAS.get()));
}
