/*
 * Throwable bomb projectile that counts up a boom counter and explodes once it reaches 80. The
 * counter rises by one on each m_8119_ call below that threshold, and m_5790_ and m_8060_ each add
 * 30 and stop the motion when m_9236_().f_46443_ is false, so any hit shortens the fuse. m_7380_
 * and m_7378_ save and restore the counter under the "Boom" key. On detonation, event byte 3 is
 * broadcast, and m_7822_ answers it with a burst of eight particles chosen by getParticle.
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
     * Fuse counter shared by the hit handlers and m_8119_; for example, a block hit at 55 raises
     * it to 85, so the next m_8119_ call detonates.
     */
    public int boom = 0;
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.boom = compoundTag.m_128451_("Boom");
    }
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Boom", this.boom);
    }
    public void m_7822_(byte eventId) {
        if (eventId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for(int i = 0; i < 8; ++i) {
                // Each velocity component is a random value shifted by 0.5 and scaled by 0.08, so
                // the eight particles scatter in all directions around the bomb's position.
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D);
            }
        }
    }
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            this.boom = this.boom + 30;
            this.m_20334_(0.0D,0.0D,0.0D);
        }
    }
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if (!this.m_9236_().f_46443_) {
            this.boom = this.boom + 30;
            this.m_20334_(0.0D,0.0D,0.0D);
            // Only block hits call m_20242_(true); entity hits zero the motion without it.
            this.m_20242_(true);
        }
    }
    public void m_8119_() {
        super.m_8119_();
        if(this.boom >= 80){
            if (!this.m_9236_().f_46443_) {
                // Byte 3 is the event that m_7822_ handles, so the particle burst is sent before
                // m_146870_ removes the entity; the explosion that follows uses power 2 with NONE
                // interaction.
                this.m_9236_().m_7605_(this, (byte)3);
                this.m_9236_().m_254849_(this ,this.m_20185_(), this.m_20186_(), this.m_20189_(), 2, Level.ExplosionInteraction.NONE);
                this.m_146870_();
            }
        }else{
            this.boom++;
        }
    }
    protected Item m_7881_() {
        return BravirenVillageItems.PURPLE_SAND_ALCHEMY_BOMB.get();
    }
    private ParticleOptions getParticle() {
        ItemStack itemstack = this.m_37454_();
        // Uses f_123744_ when the stack from m_37454_ is empty, and otherwise an item particle
        // built from that stack.
        return itemstack.m_41619_() ? ParticleTypes.f_123744_ : new ItemParticleOption(ParticleTypes.f_123752_, itemstack);
    }
}
