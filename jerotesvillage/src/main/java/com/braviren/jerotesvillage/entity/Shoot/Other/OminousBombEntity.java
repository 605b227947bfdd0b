/*
 * A thrown bomb with a fuse counter that rises by one each tick and jumps by 30 on any entity or
 * block hit. At 40 the server broadcasts event 3, creates a 2.5-strength explosion with
 * interaction NONE, launches 12 fragment projectiles upward with a small random sideways spread,
 * and removes the bomb. The counter is saved as "Boom", so a reloaded bomb resumes its fuse.
 * m_7822_ turns event 3 into a burst of eight particles.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.OminousBombFragmentEntity;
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

public class OminousBombEntity extends ThrowableItemProjectile {
    public OminousBombEntity(EntityType<? extends OminousBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    public OminousBombEntity(Level level, LivingEntity shooter) {
        super(BravirenVillageEntityType.OMINOUS_BOMB.get(), shooter, level);
    }

    public OminousBombEntity(Level level, double x, double y, double z) {
        super(BravirenVillageEntityType.OMINOUS_BOMB.get(), x, y, z, level);
    }

    /**
     * Left alone the fuse reaches 40 after 40 ticks. A hit at boom 5 jumps it to 35, so it reaches
     * 40 five ticks later.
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
     * Event 3 comes from the tick just before the explosion. It spawns eight particles at the
     * bomb, each with a random speed within ±0.04 on every axis.
     */
    public void m_7822_(byte event) {
        if (event == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for(int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), ((double)this.f_19796_.m_188501_() - 0.5D) * 0.08D, ((double)this.f_19796_.m_188501_() - 0.5D) * 0.08D, ((double)this.f_19796_.m_188501_() - 0.5D) * 0.08D);
            }
        }

    }

    /**
     * Unlike a block hit, an entity hit zeroes motion without setting m_20242_.
     */
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if(!this.m_9236_().f_46443_) {
            boom += 30;
            this.m_20334_(0, 0, 0);
        }
    }

    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if(!this.m_9236_().f_46443_) {
            boom += 30;
            this.m_20334_(0, 0, 0);
            this.m_20242_(true);
        }
    }

    public void m_8119_() {
        super.m_8119_();
        if(boom>=40){
            if(!this.m_9236_().f_46443_){
                this.m_9236_().m_7605_(this, (byte) 3);
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.5F, Level.ExplosionInteraction.NONE);

                for(int i = 0; i < 12; i++) {
                    OminousBombFragmentEntity fragment = new OminousBombFragmentEntity(BravirenVillageEntityType.OMINOUS_BOMB_FRAGMENT.get(), this.m_9236_());
                    fragment.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    // Each fragment gets x and z from a random float mapped to −1..1 and divided
                    // by 4, so within ±0.25, plus a fixed 0.75 upward, all added to its current
                    // motion.
                    fragment.m_20256_(fragment.m_20184_().m_82520_((this.f_19796_.m_188501_() * 2.0F - 1.0F)/4, (0.75F), (this.f_19796_.m_188501_() * 2.0F - 1.0F)/4));
                    // Fragments inherit the bomb's owner only when one is set.
                    if((this.m_19749_() != null)) {
                        fragment.m_5602_(this.m_19749_());
                    }
                    this.m_9236_().m_7967_(fragment);
                }

                this.m_146870_();
            }
        }else{
            boom++;
        }
    }

    protected Item m_7881_() {
        return BravirenVillageItems.PURPLE_SAND_ALCHEMY_BOMB.get();
    }

    /**
     * Uses an item particle of the bomb's own stack, or the fixed f_123744_ type when m_41619_
     * holds for that stack.
     */
    private ParticleOptions getParticle() {
        ItemStack itemstack = this.m_37454_();
        return itemstack.m_41619_() ? ParticleTypes.f_123744_ : new ItemParticleOption(ParticleTypes.f_123752_, itemstack);
    }
}
