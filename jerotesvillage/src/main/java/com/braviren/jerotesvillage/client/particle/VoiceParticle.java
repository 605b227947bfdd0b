package com.braviren.jerotesvillage.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Voice ring of the ocean dragon's deterrence and the meror locator: grows from its spawn point and fades over 20 ticks.
 * Its provider, VoiceParticle::provider, is bound to its particle types in BravirenVillageParticles.
 */
@OnlyIn(Dist.CLIENT)
public class VoiceParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private double xd;
    private double yd;
    private double zd;

    protected VoiceParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        // The spawn speed is discarded, so the ring stays centred on its spawn point.
        this.xd = xd * 0.0D;
        this.yd = yd * 0.0D;
        this.zd = zd * 0.0D;
        this.f_107225_ = 20;
        // 0.5 times 0.1 gives 0.05, the same value as the floor used in the tick, so it starts
        // right at that floor.
        this.f_107663_ = 0.5F * 0.1F;
        this.f_107230_ = 1.0F;
        this.f_107219_ = false;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        // The base tick ages the particle and removes it once its lifetime is over.
        super.m_5989_();
        this.m_108339_(this.sprites);
        this.f_107212_ += this.xd;
        this.f_107213_ += this.yd;
        this.f_107214_ += this.zd;
        // Grows by 0.1 a tick from 0.05, giving 0.15, then 0.25, and 2.05 after 20 ticks.
        this.f_107663_ = Math.max(0.05F, this.f_107663_ + 0.1F);
        // At 10 of 20 ticks this is 0.5, and it reaches 0 at 20.
        this.f_107230_ = 1.0F - (float) this.f_107224_ / (float) this.f_107225_;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /** Makes the provider for one particle type from that type's sprite set. */
    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return new ParticleProvider<SimpleParticleType>() {
            @Override
            public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
                return new VoiceParticle(level, x, y, z, xd, yd, zd, sprites);
            }
        };
    }
}
