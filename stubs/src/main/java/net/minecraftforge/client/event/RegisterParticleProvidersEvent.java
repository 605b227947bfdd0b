// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

/** Client registration of particle providers, posted on each mod bus; they are recorded. */
public class RegisterParticleProvidersEvent extends Event {
    private final Map<ParticleType<?>, SpriteParticleRegistration<?>> spriteSets = new LinkedHashMap<>();

    /** Makes a particle type's provider from the type's sprite set. */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /**
     * Forge's version takes ParticleEngine.SpriteParticleRegistration, not this nested interface.
     */
    public <T> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        spriteSets.put(type, registration);
    }

    /** Stand-in helper: particle type to provider factory, in order. */
    public Map<ParticleType<?>, SpriteParticleRegistration<?>> getSpriteSets() {
        return Collections.unmodifiableMap(spriteSets);
    }
}
