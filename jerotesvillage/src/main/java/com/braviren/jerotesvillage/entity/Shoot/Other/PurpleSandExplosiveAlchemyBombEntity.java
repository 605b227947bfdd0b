/*
 * A thrown bomb with a 120-tick fuse that any hit ends at once. On the server, m_6532_ adds 120 to
 * the counter and points the motion at the hit point, and the next tick detonates. Detonation
 * broadcasts event 3 and creates a 2.0-strength explosion of interaction MOB, whose boolean flag
 * is read from the game rule GameRules.f_46132_. The bomb is then removed. The counter persists
 * under "Boom".
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class PurpleSandExplosiveAlchemyBombEntity extends ThrowableItemProjectile {
    public PurpleSandExplosiveAlchemyBombEntity(EntityType<? extends PurpleSandExplosiveAlchemyBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    public PurpleSandExplosiveAlchemyBombEntity(Level level, LivingEntity shooter) {
        super(BravirenVillageEntityType.PURPLE_SAND_EXPLOSIVE_ALCHEMY_BOMB.get(), shooter, level);
    }

    public PurpleSandExplosiveAlchemyBombEntity(Level level, double x, double y, double z) {
        super(BravirenVillageEntityType.PURPLE_SAND_EXPLOSIVE_ALCHEMY_BOMB.get(), x, y, z, level);
    }

    /**
     * Counts ticks toward 120; hits add 120 at once.
     */
    public int boom = 0;

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        boom = compoundTag.m_128451_("Boom");
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Boom", boom);
    }

    /**
     * Event 3 spawns eight particles with random speeds within ±0.04 on each axis.
     */
    public void m_7822_(byte event) {
        if (event == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for (int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), ((double) this.f_19796_.m_188501_() - 0.5D) * 0.08D, ((double) this.f_19796_.m_188501_() - 0.5D) * 0.08D, ((double) this.f_19796_.m_188501_() - 0.5D) * 0.08D);
            }
        }

    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {
            // Adding 120 lifts any counter to at least 120, so the next tick's check fires even
            // for a bomb hit on its first tick.
            boom += 120;
            // The motion becomes the vector from the bomb to the point from m_82450_. For example,
            // a bomb at (10, 64, 10) with a hit at (10.5, 64, 11) gets (0.5, 0, 1).
            this.m_20256_(new Vec3(hitResult.m_82450_().f_82479_ - this.m_20185_(), hitResult.m_82450_().f_82480_ - this.m_20186_(), hitResult.m_82450_().f_82481_ - this.m_20189_()));
        }
    }

    public void m_8119_() {
        super.m_8119_();
        if (boom >= 120) {
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_7605_(this, (byte) 3);
                // The game rule value decides the boolean passed to the explosion, so the same
                // bomb can behave differently between worlds.
                boolean flag = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, flag, Level.ExplosionInteraction.MOB);
                this.m_146870_();
            }
        } else {
            // Below 120 the fuse advances by one per tick, on each side independently.
            boom++;
        }
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    protected Item m_7881_() {
        return BravirenVillageItems.PURPLE_SAND_EXPLOSIVE_ALCHEMY_BOMB.get();
    }

    /**
     * An item particle of the stack, or f_123744_ when m_41619_ holds for the stack.
     */
    private ParticleOptions getParticle() {
        ItemStack itemstack = this.m_37454_();
        return itemstack.m_41619_() ? ParticleTypes.f_123744_ : new ItemParticleOption(ParticleTypes.f_123752_, itemstack);
    }
}
