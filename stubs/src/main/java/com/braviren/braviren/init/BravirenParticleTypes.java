/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

import com.braviren.braviren.Braviren;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The library's particle types, registered under braviren:<name> when the library loads. */
public class BravirenParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, Braviren.MODID);

    public static final RegistryObject<SimpleParticleType> GUST = REGISTRY.register("gust", () -> new SimpleParticleType(false));
    /** A particle that shows nothing: for projectiles that leave no trail. */
    public static final RegistryObject<SimpleParticleType> NULL = REGISTRY.register("null", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ANESTHETIZED_VIII = REGISTRY.register("anesthetized_viii", () -> new SimpleParticleType(false));
}
