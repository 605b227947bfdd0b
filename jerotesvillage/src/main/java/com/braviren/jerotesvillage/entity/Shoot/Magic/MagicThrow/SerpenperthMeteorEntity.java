/*
 * Implements a fiery meteor spell. On the server, a living target is hurt first with a damage
 * source from the entity's own damage sources. If that hit is refused, the target is hurt with a
 * second damage type for less damage. Any impact sends event 3, bursts drought fire stone block
 * particles, explodes at the meteor's position with the stored explosion size, and then removes
 * the meteor. Each tick also spawns two particles around its body.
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
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SerpenperthMeteorEntity extends MagicAboutThrowEntity {
   public SerpenperthMeteorEntity(EntityType<? extends SerpenperthMeteorEntity> entityType, Level level) {
      super(entityType, level);
   }

   public SerpenperthMeteorEntity(int spellLevelDamage, float spellLevelExplode, Level level, LivingEntity livingEntity) {
      super(BravirenVillageEntityType.SERPENPERTH_METEOR.get(), livingEntity, level);
      this.spellLevelDamage = spellLevelDamage;
      this.spellLevelExplode = spellLevelExplode;
   }

   public SerpenperthMeteorEntity(int spellLevelDamage, float spellLevelExplode, Level level, double x, double y, double z) {
      super(BravirenVillageEntityType.SERPENPERTH_METEOR.get(), x, y, z, level);
      this.spellLevelDamage = spellLevelDamage;
      this.spellLevelExplode = spellLevelExplode;
   }

   @Override
   protected void m_5790_(EntityHitResult entityHitResult) {
      super.m_5790_(entityHitResult);
      if (!this.m_9236_().f_46443_) {
         Entity entity = entityHitResult.m_82443_();
         if (entity instanceof LivingEntity livingEntity) {
            // This second source is built every time but used only when the first hit is refused.
            DamageSource damageSource = new DamageSource(
               this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_), this, this.m_19749_()
            );
            // if the first damage is not applied, try again with the second damage type
            if (!livingEntity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), (float)(12 + this.spellLevelDamage * 5))) {
               // The fallback uses 4 per level instead of 5, so at level 2 the first attempt deals
               // 22 and the fallback 20.
               livingEntity.m_6469_(damageSource, (float)(12 + this.spellLevelDamage * 4));
            }

            // A volume of 10 lets this hit sound carry much farther than the volume of 1 used by
            // the other spell projectiles.
            this.m_5496_(SoundEvents.f_12442_, 10.0F, 1.0F);
         }
      }
   }

   @Override
   protected void m_6532_(HitResult hitResult) {
      super.m_6532_(hitResult);
      if (!this.m_9236_().f_46443_) {
         this.m_9236_().m_7605_(this, (byte)3);
         // Uses the same particle burst as the ice rock, 24 sends of 15 particles, but with the
         // drought fire stone block state.
         if (this.m_9236_() instanceof ServerLevel _level && !BravirenVillageBlocks.DROUGHT_FIRE_STONE.get().m_49966_().m_60795_()) {
            for (int l = 0; l < 24; l++) {
               _level.m_8767_(
                  new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.DROUGHT_FIRE_STONE.get().m_49966_()),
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

         // The mob griefing game rule is read fresh on each impact and passed as the explosion's
         // boolean argument.
         boolean mobGriefing = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
         // The owner is the explosion's source entity and the radius is the explosion level given
         // to the constructor. The NONE interaction keeps the blast from breaking blocks.
         this.m_9236_()
            .m_255391_(this.m_19749_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, mobGriefing, Level.ExplosionInteraction.NONE);
         // The meteor is discarded after exploding so it cannot trigger another hit or blast.
         this.m_146870_();
      }
   }

   @Override
   public void m_8119_() {
      // After the base tick runs, two particles of different types appear each tick. They sit at
      // random points within one width of the meteor, and their height offset 2r - 1 ranges from
      // minus one to just under one entity height from its base.
      super.m_8119_();
      this.m_9236_()
         .m_7106_(
            ParticleTypes.f_123755_, this.m_20208_(1.0), this.m_20227_(2.0 * this.f_19796_.m_188500_() - 1.0), this.m_20262_(1.0), 0.0, 0.0, 0.0
         );
      this.m_9236_()
         .m_7106_(
            ParticleTypes.f_123756_, this.m_20208_(1.0), this.m_20227_(2.0 * this.f_19796_.m_188500_() - 1.0), this.m_20262_(1.0), 0.0, 0.0, 0.0
         );
   }

   @Override
   public int getMaxLife() {
      // Lifetime limit handed to the base class.
      return 160;
   }

   @Override
   protected Item getDefaultItem() {
      return BravirenVillageItems.DROUGHT_FIRE_STONE.get();
   }

   /**
    * Other entities can collide with the meteor only while it is alive.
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
      // Same light gravity as the light ball, so the meteor also falls in an arc.
      return 0.05F;
   }
}
