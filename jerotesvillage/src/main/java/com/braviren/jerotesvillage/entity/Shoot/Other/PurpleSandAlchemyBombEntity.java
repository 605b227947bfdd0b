/*
 * A thrown bomb whose fuse rises by one each tick and explodes at 80, with a 2.0-strength
 * explosion of interaction NONE and no fragments. An entity hit adds 60 and a block hit adds 30,
 * so striking an entity shortens the fuse more. Both hits zero the motion and reposition the bomb.
 * A block hit also sets m_20242_(true), which the tick clears again when the block check there
 * passes. The fuse is saved under "Boom".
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class PurpleSandAlchemyBombEntity extends ThrowableItemProjectile {
    public PurpleSandAlchemyBombEntity(EntityType<? extends PurpleSandAlchemyBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    public PurpleSandAlchemyBombEntity(Level level, LivingEntity shooter) {
        super(BravirenVillageEntityType.PURPLE_SAND_ALCHEMY_BOMB.get(), shooter, level);
    }

    public PurpleSandAlchemyBombEntity(Level level, double x, double y, double z) {
        super(BravirenVillageEntityType.PURPLE_SAND_ALCHEMY_BOMB.get(), x, y, z, level);
    }

    /**
     * Unthrown, the bomb explodes after 80 ticks. An entity hit at boom 10 jumps it to 70, so it
     * explodes about ten ticks later.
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
     * The same eight-particle burst as the other bombs, with speeds within ±0.04 per axis.
     */
    public void m_7822_(byte event) {
        if (event == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for (int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), ((double) this.f_19796_.m_188501_() - 0.5D) * 0.08D, ((double) this.f_19796_.m_188501_() - 0.5D) * 0.08D, ((double) this.f_19796_.m_188501_() - 0.5D) * 0.08D);
            }
        }

    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // Only the fuse bump is limited to the server; the motion and position changes below run
        // on both sides.
        if (!this.m_9236_().f_46443_) {
            boom += 60;
        }
        this.m_20334_(0, 0, 0);
        // Repositions the bomb with m_165921_, using its own position, the struck entity's
        // position and a factor of 0.5.
        this.m_20219_(this.m_20318_(0.0F).m_165921_(hitResult.m_82443_().m_20318_(0.0F), 0.5D));
    }

    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if (!this.m_9236_().f_46443_) {
            boom += 30;
        }
        this.m_20334_(0, 0, 0);
        this.m_20219_(this.m_20318_(0.0F).m_82520_(0.0D, 0.0D, 0.0D));
        this.m_20242_(true);

    }

    public void m_8119_() {
        super.m_8119_();
        // Undoes the block hit's m_20242_(true) whenever m_60795_ holds for the block at m_20097_
        // or the one above it. This is checked on every tick on both sides.
        if (this.m_9236_().m_8055_(this.m_20097_()).m_60795_() || this.m_9236_().m_8055_(this.m_20097_().m_7494_()).m_60795_()) {
            this.m_20242_(false);
        }
        // At 80 the server sends event 3, explodes and removes the bomb. On the other side the
        // counter stops changing once it reaches 80, because the else branch no longer runs.
        if (boom >= 80) {
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_7605_(this, (byte) 3);
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
                this.m_146870_();
            }
        } else {
            boom++;
        }
    }

    protected Item m_7881_() {
        return BravirenVillageItems.PURPLE_SAND_ALCHEMY_BOMB.get();
    }

    /**
     * Particle choice for event 3: an item particle of the stack, or f_123744_ when m_41619_ holds
     * for it.
     */
    private ParticleOptions getParticle() {
        ItemStack itemstack = this.m_37454_();
        return itemstack.m_41619_() ? ParticleTypes.f_123744_ : new ItemParticleOption(ParticleTypes.f_123752_, itemstack);
    }
}
