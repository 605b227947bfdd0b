/*
 * Defines a thrown ice spike spell. The constructor, built from a caster or a position, stores the
 * damage and freeze levels. On the server, hitting a living target deals damage scaled by the
 * damage level and tops up the target's freeze timer. Any impact broadcasts entity event 3 and
 * removes the spike. It flies without gravity, leaves a fixed trail particle and uses the ice rock
 * item as its default item.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow;

import com.braviren.braviren.entity.magic.MagicAboutThrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class BitterColdIceSpikeEntity extends MagicAboutThrowEntity {
   public BitterColdIceSpikeEntity(EntityType<? extends BitterColdIceSpikeEntity> entityType, Level level) {
      super(entityType, level);
   }

   public BitterColdIceSpikeEntity(int spellLevelDamage, int spellLevelFreezeTime, Level level, LivingEntity livingEntity) {
      super(BravirenVillageEntityType.BITTER_COLD_ICE_SPIKE.get(), livingEntity, level);
      this.spellLevelDamage = spellLevelDamage;
      this.spellLevelFreezeTime = spellLevelFreezeTime;
   }

   public BitterColdIceSpikeEntity(int spellLevelDamage, int spellLevelFreezeTime, Level level, double x, double y, double z) {
      super(BravirenVillageEntityType.BITTER_COLD_ICE_SPIKE.get(), x, y, z, level);
      this.spellLevelDamage = spellLevelDamage;
      this.spellLevelFreezeTime = spellLevelFreezeTime;
   }

   @Override
   protected void m_5790_(EntityHitResult entityHitResult) {
      super.m_5790_(entityHitResult);
      // Hit effects run only on the server side, so the client never applies damage or freezing.
      if (!this.m_9236_().f_46443_) {
         Entity entity = entityHitResult.m_82443_();
         if (entity instanceof LivingEntity livingEntity) {
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), this, this.m_19749_());
            // Damage is six per damage level, so level 2 deals 12.
            livingEntity.m_6469_(damageSource, (float) (this.spellLevelDamage * 6));
            // Frozen ticks are only ever raised, never lowered. With freeze level 3 the target is
            // set to 140 + 60 = 200 ticks, unless it already has at least that many.
            if (livingEntity.m_146888_() < 140 + 20 * this.spellLevelFreezeTime) {
               livingEntity.m_146917_(140 + 20 * this.spellLevelFreezeTime);
            }
         }
      }
   }

   @Override
   protected void m_6532_(HitResult hitResult) {
      super.m_6532_(hitResult);
      // Every impact, block or entity, ends here. Event 3 is sent to clients before the spike is
      // discarded, so the spike still exists when the event goes out.
      if (!this.m_9236_().f_46443_) {
         this.m_9236_().m_7605_(this, (byte)3);
         this.m_146870_();
      }
   }

   @Override
   public int getMaxLife() {
      // Lifetime limit handed to the base class, shorter than the other spell projectiles here.
      return 80;
   }

   @Override
   protected ParticleOptions getTrailParticle() {
      return ParticleTypes.f_175821_;
   }

   @Override
   protected Item getDefaultItem() {
      return BravirenVillageItems.ICE_ROCK.get();
   }

   @Override
   protected float m_7139_() {
      // Zero gravity keeps the spike on a straight line from where it was launched.
      return 0.0F;
   }
}
