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
 * Zsiein sonic wave: flies on with its spawn speed and grows over 15 ticks.
 * Its provider, ZsieinSonicParticle::provider, is bound to its particle types in BravirenVillageParticles.
 */
@OnlyIn(Dist.CLIENT)
public class ZsieinSonicParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private double xd;
    private double yd;
    private double zd;

    protected ZsieinSonicParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        // Multiplying by 1.0 keeps the spawn speed as it is, and the tick applies no drag.
        this.xd = xd * 1.0D;
        this.yd = yd * 1.0D;
        this.zd = zd * 1.0D;
        // The tick divides by this value, so it must stay above zero.
        this.f_107225_ = 15;
        this.f_107663_ = 1.0F * 0.1F;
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
        // Grows by 0.1 a tick from 0.1, giving 0.2, then 0.3, and 1.6 after 15 ticks.
        this.f_107663_ = Math.max(0.05F, this.f_107663_ + 0.1F);
        // Loses a fifteenth each tick, so at 5 of 15 ticks it is about 0.67.
        this.f_107230_ = 1.0F - (float) this.f_107224_ / (float) this.f_107225_;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /** Makes the provider for one particle type from that type's sprite set. */
    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // The type argument is not read. Bound types differ only in their sprite set.
        return new ParticleProvider<SimpleParticleType>() {
            @Override
            public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
                return new ZsieinSonicParticle(level, x, y, z, xd, yd, zd, sprites);
            }
        };
    }
}
