/*
 * Implements a thrown ice rock spell. On the server, a living target takes damage based on the
 * damage level, has its freeze timer topped up based on the freeze level, and triggers a hit
 * sound. Any impact sends event 3, bursts ice rock block particles at the rock's position and then
 * removes the rock. It has light gravity, a lifetime of 240, and is collidable only while alive.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow;

import com.braviren.braviren.entity.magic.MagicAboutThrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class IceRockThrowEntity extends MagicAboutThrowEntity {
   public IceRockThrowEntity(EntityType<? extends IceRockThrowEntity> entityType, Level level) {
      super(entityType, level);
   }

   public IceRockThrowEntity(int spellLevelDamage, int spellLevelFreezeTime, Level level, LivingEntity livingEntity) {
      super(BravirenVillageEntityType.ICE_ROCK_THROW.get(), livingEntity, level);
      this.spellLevelDamage = spellLevelDamage;
      this.spellLevelFreezeTime = spellLevelFreezeTime;
   }

   public IceRockThrowEntity(int spellLevelDamage, int spellLevelFreezeTime, Level level, double x, double y, double z) {
      super(BravirenVillageEntityType.ICE_ROCK_THROW.get(), x, y, z, level);
      this.spellLevelDamage = spellLevelDamage;
      this.spellLevelFreezeTime = spellLevelFreezeTime;
   }

   @Override
   protected void m_5790_(EntityHitResult entityHitResult) {
      super.m_5790_(entityHitResult);
      if (!this.m_9236_().f_46443_) {
         Entity entity = entityHitResult.m_82443_();
         if (entity instanceof LivingEntity livingEntity) {
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), this, this.m_19749_());
            // Damage is 10 plus 5 per damage level, so level 2 deals 20.
            livingEntity.m_6469_(damageSource, (float)(10 + this.spellLevelDamage * 5));
            // Freeze time is raised to 140 plus 20 ticks per freeze level, for example 180 at
            // level 2. It is left alone if the target already has more.
            if (livingEntity.m_146888_() < 140 + 20 * this.spellLevelFreezeTime) {
               livingEntity.m_146917_(140 + 20 * this.spellLevelFreezeTime);
            }

            this.m_5496_(SoundEvents.f_12442_, 1.0F, 1.0F);
         }
      }
   }

   @Override
   protected void m_6532_(HitResult hitResult) {
      super.m_6532_(hitResult);
      if (!this.m_9236_().f_46443_) {
         this.m_9236_().m_7605_(this, (byte)3);
         // Block particles are sent only from a server level, and only when the ice rock's default
         // state is not air.
         if (this.m_9236_() instanceof ServerLevel _level && !BravirenVillageBlocks.ICE_ROCK.get().m_49966_().m_60795_()) {
            // There are 24 sends of 15 particles each, 360 in total. Each send spreads 0.3 on both
            // horizontal axes, with no vertical spread and no speed.
            for (int l = 0; l < 24; l++) {
               _level.m_8767_(
                  new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()),
                  this.m_20185_(),
                  this.m_20186_(),
                  this.m_20189_(),
                  15,
                  0.3,
                  0.0,
                  0.3,
                  0.0
               );
            }
         }

         // The rock is removed after the event and the particles, so both use its final position.
         this.m_146870_();
      }
   }

   @Override
   public int getMaxLife() {
      return 240;
   }

   @Override
   protected Item getDefaultItem() {
      return BravirenVillageItems.ICE_ROCK.get();
   }

   /**
    * Other entities can collide with the rock only while it is alive, and the next override
    * applies the same rule in reverse.
    */
   public boolean m_7337_(Entity entity) {
      return this.m_6084_();
   }

   @Override
   public boolean m_5829_() {
      return this.m_6084_();
   }

   @Override
   protected float m_7139_() {
      // Gravity is 0.03 per tick, lighter than the 0.05 used by the light ball and the meteor.
      return 0.03F;
   }
}
