package com.braviren.jerotesvillage.entity.Shoot.Other;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A fire charge blown from the Serpon blowpipe: it flies straight (no gravity), sets what it hits
 * on fire for five seconds with 5 fire damage, and burns out on any hit.
 */
public class SerponFireChargeEntity extends ThrowableItemProjectile {
    public SerponFireChargeEntity(EntityType<? extends SerponFireChargeEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42613_;
    }

    @Override
    protected float m_7139_() {
        // Zero gravity keeps the path straight for the whole flight.
        return 0.0F;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Runs for any entity, living or not. The owner passed to the damage source may be null.
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            Entity target = result.m_82443_();
            Entity owner = this.m_19749_();
            target.m_20254_(5);
            target.m_6469_(this.m_269291_().m_269390_(this, owner), 5.0F);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        // Any hit, on a block or an entity, removes it on the server, so it never hits twice.
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
}
