/*
 * Default methods that give a mob a two-stage teleport-away effect. transportSoon sprays a small
 * burst of meror particles as a warning. transport plays the final particles and sound and then
 * removes the mob. Particles are spawned only on a server level, while the sound and the removal
 * in transport run on either side.
 */
package com.braviren.jerotesvillage.entity.Interface;

import com.braviren.braviren.util.ParticlesUse;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public interface MerorTransportEntity {

    default void transportSoon(Mob mob) {
        if (mob.m_9236_() instanceof ServerLevel serverLevel) {
            Vec3 vec3 = mob.m_20184_();
            for (int i = 0; i < 5; i++) {
                // A random factor in [-1, 3) times the mob width, so with width 0.6 the offset
                // runs from -0.6 up to 1.8; the same value shifts both x and y.
                float offset = (mob.m_217043_().m_188501_() * 4.0F - 1) * mob.m_20205_() * 1.0F;
                float offsetZ = (mob.m_217043_().m_188501_() * 4.0F - 1) * mob.m_20205_() * 1.0F;
                serverLevel.m_8767_(
                        BravirenVillageParticleTypes.MEROR.get(),
                        mob.m_20185_() + offset,
                        mob.m_20186_() + mob.m_20188_() + offset, mob.m_20189_() + offsetZ,
                        0, vec3.f_82479_, vec3.f_82480_ - 0.1D, vec3.f_82481_, 0
                );
                serverLevel.m_8767_(
                        BravirenVillageParticleTypes.MEROR.get(),
                        mob.m_20208_(1.0D),
                        mob.m_20187_(), mob.m_20262_(1.0D),
                        0, 0.0D, 0.0D, 0.0D, 0
                );
            }
        }
    }

    default void transport(Mob mob) {
        if (mob.m_9236_() instanceof ServerLevel serverLevel) {
            // Sixty particles at random points within 1.5 widths of the mob horizontally and
            // across its height.
            for (int i = 0; i < 60; i++) {
                serverLevel.m_8767_(
                        BravirenVillageParticleTypes.MEROR.get(),
                        mob.m_20208_(1.5D),
                        mob.m_20187_(), mob.m_20262_(1.5D),
                        0, 0, 0, 0, 0
                );
            }
        }
        if (!mob.m_20067_()) {
            mob.m_9236_().m_6263_(null,
                    mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
                    BravirenVillageSounds.MEROR_TELEPORT, mob.m_5720_(), 5.0F, 1.0F);
        }
        if (mob.m_9236_() instanceof ServerLevel serverLevel) {
            ParticlesUse.summonParticle(serverLevel, mob,
                    mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
                    0xFF4F6B, 0xFDB9C4);
        }
        // Removal comes last because the sound and particles above read the mob's position; the
        // CHANGED_DIMENSION reason takes the mob out of the level without a death.
        mob.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
    }
}
