package com.braviren.jerotesvillage.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.client.particle.ViciousMockeryParticle;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The client makes the vicious mockery's particle provider (part 008's registration); its particle rises and fades as it ages. */
class ViciousMockeryParticleTest {
    /**
     * One tick from spawn at y 64 with an upward speed of 0.5.
     */
    @Test
    void mockeryParticleRisesAndFades() {
        StandInModLoader.load(true);
        // This map holds the providers the client built, not their registrations.
        ParticleProvider<?> provider = StandInModLoader.particleProvidersMade().get(BravirenVillageParticleTypes.VICIOUS_MOCKERY.get());

        ViciousMockeryParticle particle = assertInstanceOf(ViciousMockeryParticle.class,
                provider.m_6966_(BravirenVillageParticleTypes.VICIOUS_MOCKERY.get(), new ClientLevel(), 0, 64, 0, 0, 0.5, 0));
        particle.m_5989_();

        // 64 + 0.5 / 5 = 64.1.
        assertEquals(64.1, particle.f_107213_, 1e-9);      // a fifth of its upward speed
        assertEquals(0.96F, particle.f_107230_, 1e-6F);    // 1 − 1/25 of its lifetime
        assertSame(ParticleRenderType.f_107431_, particle.m_7556_());  // it fades: the translucent sheet
    }
}
