/*
 * Takes the sprite-particle registration for the inward shockwave type and creates its provider
 * over an empty SpriteSet. The provider makes a particle at 0 64 0, which is ticked once from age
 * 4. Its size field f_107663_ is then checked against a worked value.
 */
package com.braviren.jerotesvillage.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.braviren.jerotesvillage.client.particle.MerorMonstrosityInShockwaveParticle;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The client's particle registrations give the meror monstrosity's inward shockwave its particle, which grows as it ages. */
class ParticleProvidersTest {
    @Test
    void monstrosityShockwaveGrowsWithAge() {
        StandInModLoader.load(true);
        RegisterParticleProvidersEvent.SpriteParticleRegistration<?> registration =
                StandInModLoader.particleProviders().getSpriteSets().get(BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN.get());
        assertNotNull(registration, "no provider for meror_monstrosity_attack_in");

        Particle particle = registration.create(new SpriteSet()).m_6966_(BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN.get(), new ClientLevel(), 0, 64, 0, 0, 0, 0);
        // assertInstanceOf returns the particle already cast, so the fields below can be set and
        // read.
        MerorMonstrosityInShockwaveParticle shockwave = assertInstanceOf(MerorMonstrosityInShockwaveParticle.class, particle);
        shockwave.f_107224_ = 4;  // the tick ages it to 5 of its 25 ticks
        // With 2.5 as the base size: 0.8⁴ = 0.4096, 1 − 0.4096 = 0.5904, × 1.5 = 0.8856, + 1 =
        // 1.8856, × 2.5 ≈ 4.714.
        shockwave.m_5989_();

        // 2.5 × (1 + (1 − 0.8⁴) × 1.5)
        assertEquals(4.714F, shockwave.f_107663_, 0.001F);
    }
}
