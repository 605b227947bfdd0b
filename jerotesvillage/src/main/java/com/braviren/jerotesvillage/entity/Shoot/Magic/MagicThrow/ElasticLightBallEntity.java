/*
 * Implements a bouncing light ball spell. On the server, a living target takes damage based on the
 * damage level. If that hit lands, the target gets a timed effect built from the time and level
 * values. It gets a second effect when the owner's plain name is one of three lampologer names.
 * Any impact sends event 3 and, instead of removing the ball, flips and damps its velocity, so it
 * keeps bouncing until its lifetime runs out.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow;

import com.braviren.braviren.entity.magic.MagicAboutThrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ElasticLightBallEntity extends MagicAboutThrowEntity {
   public ElasticLightBallEntity(EntityType<? extends ElasticLightBallEntity> entityType, Level level) {
      super(entityType, level);
   }

   public ElasticLightBallEntity(int spellLevelDamage, int spellLevelMainEffectTime, int spellLevelMainEffectLevel, Level level, LivingEntity livingEntity) {
      super(BravirenVillageEntityType.ELASTIC_LIGHT_BALL.get(), livingEntity, level);
      this.spellLevelDamage = spellLevelDamage;
      this.spellLevelMainEffectTime = spellLevelMainEffectTime;
      this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
   }

   public ElasticLightBallEntity(int spellLevelDamage, int spellLevelMainEffectTime, int spellLevelMainEffectLevel, Level level, double x, double y, double z) {
      super(BravirenVillageEntityType.ELASTIC_LIGHT_BALL.get(), x, y, z, level);
      this.spellLevelDamage = spellLevelDamage;
      this.spellLevelMainEffectTime = spellLevelMainEffectTime;
      this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
   }

   @Override
   protected void m_5790_(EntityHitResult entityHitResult) {
      super.m_5790_(entityHitResult);
      if (!this.m_9236_().f_46443_) {
         Entity entity = entityHitResult.m_82443_();
         if (entity instanceof LivingEntity livingEntity) {
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), this, this.m_19749_());
            // Base damage is 3 plus 3 per damage level, so level 2 deals 9. The returned flag says
            // whether the hit was accepted.
            boolean hit = livingEntity.m_6469_(damageSource, (float)(3 + this.spellLevelDamage * 3));
            if (hit) {
               // Effects apply only when the damage was accepted. Duration is 20 ticks per time
               // level and the amplifier is the level minus one, so time 5 and level 1 give 100
               // ticks at amplifier 0.
               livingEntity.m_147207_(
                  new MobEffectInstance(MobEffects.f_19619_, 20 * this.spellLevelMainEffectTime, this.spellLevelMainEffectLevel - 1), this.m_150173_()
               );
               if (this.m_19749_() != null) {
                  // Formatting codes are stripped from the owner's name so that coloured names
                  // still match the three checks below.
                  String string = ChatFormatting.m_126649_(this.m_19749_().m_7755_().getString());
                  if ("Soul Lampologer".equals(string) || "Soullampologer".equals(string) || "Lampologer".equals(string)) {
                     livingEntity.m_147207_(
                        new MobEffectInstance(MobEffects.f_19615_, 20 * this.spellLevelMainEffectTime, this.spellLevelMainEffectLevel - 1), this.m_150173_()
                     );
                  }
               }
            }

            // The sound plays for every living target struck, even when the damage was refused.
            this.m_5496_(SoundEvents.f_12442_, 1.0F, 1.0F);
         }
      }
   }

   @Override
   protected void m_6532_(HitResult hitResult) {
      super.m_6532_(hitResult);
      if (!this.m_9236_().f_46443_) {
         this.m_9236_().m_7605_(this, (byte)3);
         BlockPos blockPos = this.m_20097_();
         this.m_9236_().m_8055_(blockPos);
         // Horizontal speed is scaled by 0.85 and vertical speed is reversed and scaled by 0.75,
         // so (0.4, -1.0, 0.2) becomes (0.34, 0.75, 0.17). Nothing discards the ball here, so it
         // bounces again.
         this.m_20256_(this.m_20184_().m_82542_(0.85, -0.75, 0.85));
      }
   }

   @Override
   public int getMaxLife() {
      return 120;
   }

   @Override
   protected Item getDefaultItem() {
      return BravirenVillageItems.GLOW_SHINE.get();
   }

   /**
    * Other entities can collide with the ball only while it is alive. The next override applies
    * the same rule to the ball being collided with.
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
      // Slight gravity gives the ball an arc between bounces.
      return 0.05F;
   }
}
