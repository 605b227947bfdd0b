/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Particle shapes sent from the server around an entity. */
public class ParticlesUse {
    private ParticlesUse() { }

    /**
     * A ball of particles of the given radius around the entity (around its middle, or its feet
     * when atFeet is false), flying outward at speed.
     */
    public static void sendBallParticles(Object entity, ParticleOptions particle, boolean atMiddle, float radius, float speed) {
        if (!(entity instanceof Entity e) || !(e.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        double y0 = atMiddle ? e.m_20186_() + e.m_20206_() / 2.0D : e.m_20186_();
        int count = Math.max(8, (int) (radius * 8.0F));
        for (int i = 0; i < count; i++) {
            double theta = Math.PI * 2.0D * i / count;
            double phi = Math.acos(1.0D - 2.0D * (i + 0.5D) / count);
            double dx = Math.sin(phi) * Math.cos(theta);
            double dy = Math.cos(phi);
            double dz = Math.sin(phi) * Math.sin(theta);
            level.m_8767_(particle, e.m_20185_() + dx * radius, y0 + dy * radius, e.m_20189_() + dz * radius, 1, dx, dy, dz, speed);
        }
    }

    /** count particles of the mob's kind at a spot, spread by spread tenths of a block. */
    public static void summonParticle(ServerLevel level, Mob mob, double x, double y, double z, int count, int spread) {
        level.m_8767_(ParticleTypes.f_123744_, x, y, z, count, spread / 10.0D, spread / 10.0D, spread / 10.0D, 0.0D);
    }

    /** The ring that shows a celestial coilvine has locked on: a ball two blocks wide. */
    public static void CelestialCoilvineLock(Object entity) {
        sendBallParticles(entity, ParticleTypes.f_123744_, true, 2.0F, 0.05F);
    }

    /** A spiral of water rising round the entity. */
    public static void WaterSpiral(Object entity) {
        if (!(entity instanceof Entity e) || !(e.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        for (int i = 0; i < 24; i++) {
            double a = i * Math.PI / 6.0D;
            level.m_8767_(ParticleTypes.f_123744_, e.m_20185_() + Math.cos(a), e.m_20186_() + i * 0.1D, e.m_20189_() + Math.sin(a), 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }
}
