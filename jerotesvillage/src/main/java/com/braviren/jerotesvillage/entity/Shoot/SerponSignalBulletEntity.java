package com.braviren.jerotesvillage.entity.Shoot;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The serpon signal bullet: fired from a serpon connection point, it rises straight up trailing
 * smoke for a couple of seconds and then bursts; it hits nothing.
 */
public class SerponSignalBulletEntity extends Projectile {
    private static final int LIFE = 40;
    private int life;

    public SerponSignalBulletEntity(EntityType<? extends SerponSignalBulletEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20256_(new Vec3(0.0D, 0.6D, 0.0D));
        this.m_6034_(this.m_20185_(), this.m_20186_() + 0.6D, this.m_20189_());
        if (this.m_9236_() != null && this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, -0.05D, 0.0D);
        }
        // life counts calls to this method. The bullet is removed on the 40th call, after being
        // moved up 0.6 on every call, which is 24 blocks in all.
        if (++this.life >= LIFE) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }
}
