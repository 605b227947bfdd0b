/*
 * Runs timed multi-projectile spells for living entities, using a countdown and spell settings
 * stored in each entity's persistent data under jerotesvillage_ keys. On every living tick, each
 * of five spells lowers its counter by one and, on server levels, fires a volley of count
 * projectiles whenever the new value is a multiple of that spell's interval. A volley is aimed at
 * a mob's current target, or along the caster's look vector otherwise, and players get a fan
 * spread. Once a counter is zero or below, all of its keys are reset to zero, and the death
 * handler resets the same keys. Nothing here ever writes a positive counter, so a cast begins only
 * when a caller stores the counter and its settings first.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.entity.Boss.biome.PurpleSandHagEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFlameWizardEntity;
import com.braviren.jerotesvillage.entity.Monster.BulgeEntity;
import com.braviren.jerotesvillage.entity.Monster.Elite.HagEntity;
import com.braviren.jerotesvillage.entity.Monster.EyeDiscEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.SedimentSoulStabilizerEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.BulgeBulletEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.EyeDiscShootEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissileEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.SedimentMissileEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.SerponFlamesEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class SpellUseEvent {

    // Each spell timer counts down once per tick and fires a volley whenever it hits a multiple of its interval
    @SubscribeEvent
    public static void SpellTick(LivingEvent.LivingTickEvent event){
        // The same caster object is read and written for all five spells in a fixed order, so
        // several spells can run at once on one entity.
        LivingEntity caster = event.getEntity();
        if (caster == null) {
            return;
        }
        // A positive SerponFlames counter means a cast is running; zero or below sends control to
        // the reset branch instead.
        if(caster.getPersistentData().m_128459_("jerotesvillage_SerponFlames") > 0D) {
            // The counter drops before the modulo test, so the first volley can fire on the very
            // tick after the cast starts. Starting at 7, the values go 6 (fire), 5, 4, 3 (fire),
            // 2, 1, 0 (fire), which gives three volleys.
            caster.getPersistentData().m_128347_("jerotesvillage_SerponFlames", caster.getPersistentData().m_128459_("jerotesvillage_SerponFlames") - 1);
            // The counter is a double, so a start value with a fractional part never gives a
            // remainder of exactly 0 and never fires.
            if (caster.getPersistentData().m_128459_("jerotesvillage_SerponFlames") % 3 == 0) {
                // The decrement above runs on every level, but projectiles are only created when
                // the caster's level is a ServerLevel.
                if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                    // The settings are read again on every volley, so a value changed mid-cast
                    // takes effect on the next volley. Only SerponFlames carries the damage and
                    // fire-time settings, and it passes them to the projectile constructor.
                    int spellLevelDamage = caster.getPersistentData().m_128451_("jerotesvillage_SerponFlames_spellLevelDamage");
                    int spellLevelFireTime = caster.getPersistentData().m_128451_("jerotesvillage_SerponFlames_spellLevelFireTime");
                    float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_SerponFlames_spellLevelAccuracy");
                    int count = caster.getPersistentData().m_128451_("jerotesvillage_SerponFlames_count");
                    float distance = caster.getPersistentData().m_128457_("jerotesvillage_SerponFlames_distance");
                    // With count 0 the loop creates nothing, but the sound below still plays
                    // because it sits outside the loop.
                    for (int i = 0; i < count; i++) {
                        SerponFlamesEntity spell;
                        // A mob with a non-null m_5448_ aims each projectile along the per-axis
                        // difference between that entity and the caster, using the 0.7 height
                        // value of both.
                        if (caster instanceof Mob mob && mob.m_5448_() != null) {
                            double x = mob.m_5448_().m_20185_() - caster.m_20185_();
                            double y = mob.m_5448_().m_20227_(0.7) - caster.m_20227_(0.7);
                            double z = mob.m_5448_().m_20189_() - caster.m_20189_();
                            spell = new SerponFlamesEntity(spellLevelDamage, spellLevelFireTime, serverLevel, caster, x, y, z);
                            // This spreads the projectiles sideways. With count 3 and distance 10,
                            // (count-1)*distance/2 is 10, and for i = 0, 1, 2 the term inside the
                            // brackets is 10, 0 and -10. Scaled by 0.1, the first and third
                            // arguments are shifted by -1, 0 and +1 (the same shift is applied to
                            // both).
                            spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20227_(0.7), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                            // Every projectile in a targeted volley gets the same caster angles,
                            // so the spread comes only from the offset above and from the accuracy
                            // value.
                            spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                        } else {
                            // Without a mob target, the direction comes from the components of the
                            // caster's m_20154_ vector.
                            double x = caster.m_20154_().f_82479_;
                            double y = caster.m_20154_().f_82480_;
                            double z = caster.m_20154_().f_82481_;
                            spell = new SerponFlamesEntity(spellLevelDamage, spellLevelFireTime, serverLevel, caster, x, y, z);
                            // Only players get an explicit position and an angled launch here.
                            // Other casters without a target keep whatever the constructor set.
                            if (caster instanceof Player) {
                                spell.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                                // This fans the player's volley by angle. With count 3 and
                                // distance 10, the second angle is base-10, base and base+10 for i
                                // = 0, 1, 2, so the fan is centred on the caster's own angle.
                                spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                            }
                        }
                        // Each projectile is passed the caster through m_5602_ before it is handed
                        // to the server level through m_7967_.
                        spell.m_5602_(caster);
                        serverLevel.m_7967_(spell);
                    }
                    // The sound plays once per volley, not once per projectile. It plays only when
                    // m_20067_ is false and the caster is a SerponFlameWizardEntity, at volume 5
                    // and a pitch of 0.8 plus 0.4 times the random value.
                    if (!caster.m_20067_() && caster instanceof SerponFlameWizardEntity serponFlameWizard) {
                        serponFlameWizard.m_9236_().m_6263_(null, serponFlameWizard.m_20185_(), serponFlameWizard.m_20186_(), serponFlameWizard.m_20189_(), BravirenVillageSounds.SERPON_FLAMES,
                                serponFlameWizard.m_5720_(), 5.0f, 0.8F + serponFlameWizard.m_217043_().m_188501_() * 0.4F);
                    }
                }
            }
        }else{
            // This branch runs on every tick for every entity whose counter is zero or below, so
            // idle entities have these keys rewritten to zero each tick. It also clears the
            // settings left over after the final volley at 0.
            caster.getPersistentData().m_128405_("jerotesvillage_SerponFlames_spellLevelDamage", 0);
            caster.getPersistentData().m_128405_("jerotesvillage_SerponFlames_spellLevelFireTime", 0);
            caster.getPersistentData().m_128347_("jerotesvillage_SerponFlames", 0D);
            caster.getPersistentData().m_128350_("jerotesvillage_SerponFlames_spellLevelAccuracy", 0F);
            caster.getPersistentData().m_128405_("jerotesvillage_SerponFlames_count", 0);
            caster.getPersistentData().m_128350_("jerotesvillage_SerponFlames_distance", 0F);
        }

        // EyeDiscShoot follows the same pattern with an interval of 2 and no damage or fire-time
        // settings.
        if(caster.getPersistentData().m_128459_("jerotesvillage_EyeDiscShoot") > 0D) {
            caster.getPersistentData().m_128347_("jerotesvillage_EyeDiscShoot", caster.getPersistentData().m_128459_("jerotesvillage_EyeDiscShoot") - 1);
            // Starting at 4, the values go 3, 2 (fire), 1, 0 (fire), which gives two volleys.
            if (caster.getPersistentData().m_128459_("jerotesvillage_EyeDiscShoot") % 2 == 0) {
                if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                    float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_EyeDiscShoot_spellLevelAccuracy");
                    int count = caster.getPersistentData().m_128451_("jerotesvillage_EyeDiscShoot_count");
                    float distance = caster.getPersistentData().m_128457_("jerotesvillage_EyeDiscShoot_distance");
                    for (int i = 0; i < count; i++) {
                        EyeDiscShootEntity spell;
                        if (caster instanceof Mob mob && mob.m_5448_() != null) {
                            double x = mob.m_5448_().m_20185_() - caster.m_20185_();
                            // Unlike the other spells, EyeDiscShoot takes its vertical aim and
                            // launch height from m_20188_ rather than from m_20227_(0.7).
                            double y = mob.m_5448_().m_20188_() - caster.m_20188_();
                            double z = mob.m_5448_().m_20189_() - caster.m_20189_();
                            spell = new EyeDiscShootEntity(serverLevel, caster, x, y, z);
                            // This is the same sideways spread as SerponFlames: the offset is
                            // (count-1)*distance/2 - i*distance, scaled by 0.1.
                            spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20188_(), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                            spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                        } else {
                            double x = caster.m_20154_().f_82479_;
                            double y = caster.m_20154_().f_82480_;
                            double z = caster.m_20154_().f_82481_;
                            spell = new EyeDiscShootEntity(serverLevel, caster, x, y, z);
                            if (caster instanceof Player) {
                                spell.m_6034_(caster.m_20185_(), caster.m_20188_(), caster.m_20189_());
                                spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                            }
                        }
                        spell.m_5602_(caster);
                        serverLevel.m_7967_(spell);
                    }
                    // Only EyeDiscEntity casters make the volley sound, at volume 5.
                    if (!caster.m_20067_() && caster instanceof EyeDiscEntity eyeDisc) {
                        eyeDisc.m_9236_().m_6263_(null, eyeDisc.m_20185_(), eyeDisc.m_20186_(), eyeDisc.m_20189_(), BravirenVillageSounds.EYE_DISC_SHOOT,
                                eyeDisc.m_5720_(), 5.0f, 0.8F + eyeDisc.m_217043_().m_188501_() * 0.4F);
                    }
                }
            }
        }else{
            // Resetting all four keys together keeps a stale count or spacing from carrying into
            // the next cast.
            caster.getPersistentData().m_128347_("jerotesvillage_EyeDiscShoot", 0D);
            caster.getPersistentData().m_128350_("jerotesvillage_EyeDiscShoot_spellLevelAccuracy", 0F);
            caster.getPersistentData().m_128405_("jerotesvillage_EyeDiscShoot_count", 0);
            caster.getPersistentData().m_128350_("jerotesvillage_EyeDiscShoot_distance", 0F);
        }

        // BulgeBullet uses an interval of 5, so its volleys are the sparsest of the five spells.
        if(caster.getPersistentData().m_128459_("jerotesvillage_BulgeBullet") > 0D) {
            caster.getPersistentData().m_128347_("jerotesvillage_BulgeBullet", caster.getPersistentData().m_128459_("jerotesvillage_BulgeBullet") - 1);
            // Starting at 10, volleys fire when the counter reaches 5 and 0, two volleys in ten
            // ticks.
            if (caster.getPersistentData().m_128459_("jerotesvillage_BulgeBullet") % 5 == 0) {
                if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                    float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_BulgeBullet_spellLevelAccuracy");
                    int count = caster.getPersistentData().m_128451_("jerotesvillage_BulgeBullet_count");
                    float distance = caster.getPersistentData().m_128457_("jerotesvillage_BulgeBullet_distance");
                    for (int i = 0; i < count; i++) {
                        BulgeBulletEntity spell;
                        if (caster instanceof Mob mob && mob.m_5448_() != null) {
                            double x = mob.m_5448_().m_20185_() - caster.m_20185_();
                            double y = mob.m_5448_().m_20227_(0.7) - caster.m_20227_(0.7);
                            double z = mob.m_5448_().m_20189_() - caster.m_20189_();
                            spell = new BulgeBulletEntity(serverLevel, caster, x, y, z);
                            spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20227_(0.7), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                            spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                        } else {
                            double x = caster.m_20154_().f_82479_;
                            double y = caster.m_20154_().f_82480_;
                            double z = caster.m_20154_().f_82481_;
                            spell = new BulgeBulletEntity(serverLevel, caster, x, y, z);
                            if (caster instanceof Player) {
                                spell.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                                spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                            }
                        }
                        spell.m_5602_(caster);
                        serverLevel.m_7967_(spell);
                    }
                    // Only BulgeEntity casters make a sound here, and at volume 10, twice the
                    // value most of the other spells use.
                    if (!caster.m_20067_() && caster instanceof BulgeEntity bulge) {
                        bulge.m_9236_().m_6263_(null, bulge.m_20185_(), bulge.m_20186_(), bulge.m_20189_(), BravirenVillageSounds.BULGE_SHOOT,
                                bulge.m_5720_(), 10.0f, 0.8F + bulge.m_217043_().m_188501_() * 0.4F);
                    }
                }
            }
        }else{
            // These are the same four keys that CasterDeath clears, so both places must change
            // together.
            caster.getPersistentData().m_128347_("jerotesvillage_BulgeBullet", 0D);
            caster.getPersistentData().m_128350_("jerotesvillage_BulgeBullet_spellLevelAccuracy", 0F);
            caster.getPersistentData().m_128405_("jerotesvillage_BulgeBullet_count", 0);
            caster.getPersistentData().m_128350_("jerotesvillage_BulgeBullet_distance", 0F);
        }

        // MagicMissile runs on a 3-tick interval with the same aiming and spread rules as
        // SerponFlames, but without damage or fire-time settings.
        if(caster.getPersistentData().m_128459_("jerotesvillage_MagicMissile") > 0D) {
            caster.getPersistentData().m_128347_("jerotesvillage_MagicMissile", caster.getPersistentData().m_128459_("jerotesvillage_MagicMissile") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_MagicMissile") % 3 == 0) {
                if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                    float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_MagicMissile_spellLevelAccuracy");
                    int count = caster.getPersistentData().m_128451_("jerotesvillage_MagicMissile_count");
                    float distance = caster.getPersistentData().m_128457_("jerotesvillage_MagicMissile_distance");
                    for (int i = 0; i < count; i++) {
                        MagicMissileEntity spell;
                        if (caster instanceof Mob mob && mob.m_5448_() != null) {
                            double x = mob.m_5448_().m_20185_() - caster.m_20185_();
                            double y = mob.m_5448_().m_20227_(0.7) - caster.m_20227_(0.7);
                            double z = mob.m_5448_().m_20189_() - caster.m_20189_();
                            spell = new MagicMissileEntity(serverLevel, caster, x, y, z);
                            spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20227_(0.7), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                            spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                        } else {
                            double x = caster.m_20154_().f_82479_;
                            double y = caster.m_20154_().f_82480_;
                            double z = caster.m_20154_().f_82481_;
                            spell = new MagicMissileEntity(serverLevel, caster, x, y, z);
                            if (caster instanceof Player) {
                                spell.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                                spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                            }
                        }
                        spell.m_5602_(caster);
                        serverLevel.m_7967_(spell);
                    }
                    // The PurpleSandHagEntity check runs first. Any caster that passes it never
                    // reaches the HagEntity branch, so it gets only the first sound.
                    if (!caster.m_20067_() && caster instanceof PurpleSandHagEntity hag) {
                        hag.m_9236_().m_6263_(null, hag.m_20185_(), hag.m_20186_(), hag.m_20189_(), BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_7,
                                hag.m_5720_(), 10.0f, 0.8F + hag.m_217043_().m_188501_() * 0.4F);
                    } else if (!caster.m_20067_() && caster instanceof HagEntity hag) {
                        hag.m_9236_().m_6263_(null, hag.m_20185_(), hag.m_20186_(), hag.m_20189_(), BravirenVillageSounds.BULGE_SHOOT,
                                hag.m_5720_(), 5.0f, 0.8F + hag.m_217043_().m_188501_() * 0.4F);
                    }
                }
            }
        }else{
            caster.getPersistentData().m_128347_("jerotesvillage_MagicMissile", 0D);
            caster.getPersistentData().m_128350_("jerotesvillage_MagicMissile_spellLevelAccuracy", 0F);
            caster.getPersistentData().m_128405_("jerotesvillage_MagicMissile_count", 0);
            caster.getPersistentData().m_128350_("jerotesvillage_MagicMissile_distance", 0F);
        }

        // SedimentMissile also runs on a 3-tick interval and follows the same steps as
        // MagicMissile.
        if(caster.getPersistentData().m_128459_("jerotesvillage_SedimentMissile") > 0D) {
            caster.getPersistentData().m_128347_("jerotesvillage_SedimentMissile", caster.getPersistentData().m_128459_("jerotesvillage_SedimentMissile") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_SedimentMissile") % 3 == 0) {
                if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                    float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_SedimentMissile_spellLevelAccuracy");
                    int count = caster.getPersistentData().m_128451_("jerotesvillage_SedimentMissile_count");
                    float distance = caster.getPersistentData().m_128457_("jerotesvillage_SedimentMissile_distance");
                    for (int i = 0; i < count; i++) {
                        SedimentMissileEntity spell;
                        if (caster instanceof Mob mob && mob.m_5448_() != null) {
                            double x = mob.m_5448_().m_20185_() - caster.m_20185_();
                            double y = mob.m_5448_().m_20227_(0.7) - caster.m_20227_(0.7);
                            double z = mob.m_5448_().m_20189_() - caster.m_20189_();
                            spell = new SedimentMissileEntity(serverLevel, caster, x, y, z);
                            spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20227_(0.7), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                            spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                        } else {
                            double x = caster.m_20154_().f_82479_;
                            double y = caster.m_20154_().f_82480_;
                            double z = caster.m_20154_().f_82481_;
                            spell = new SedimentMissileEntity(serverLevel, caster, x, y, z);
                            if (caster instanceof Player) {
                                spell.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                                spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                            }
                        }
                        spell.m_5602_(caster);
                        serverLevel.m_7967_(spell);
                    }
                    // Only SedimentSoulStabilizerEntity casters play RESURRECTER_SPELL when a
                    // volley fires.
                    if (!caster.m_20067_() && caster instanceof SedimentSoulStabilizerEntity sedimentSoulStabilizer) {
                        sedimentSoulStabilizer.m_9236_().m_6263_(null, sedimentSoulStabilizer.m_20185_(), sedimentSoulStabilizer.m_20186_(), sedimentSoulStabilizer.m_20189_(), BravirenVillageSounds.RESURRECTER_SPELL,
                                sedimentSoulStabilizer.m_5720_(), 5.0f, 0.8F + sedimentSoulStabilizer.m_217043_().m_188501_() * 0.4F);
                    }
                }
            }
        }else{
            // A counter at zero or below clears the SedimentMissile settings, the same way as for
            // the other spells.
            caster.getPersistentData().m_128347_("jerotesvillage_SedimentMissile", 0D);
            caster.getPersistentData().m_128350_("jerotesvillage_SedimentMissile_spellLevelAccuracy", 0F);
            caster.getPersistentData().m_128405_("jerotesvillage_SedimentMissile_count", 0);
            caster.getPersistentData().m_128350_("jerotesvillage_SedimentMissile_distance", 0F);
        }
    }

    /**
     * On death, every key of all five spells is reset to the same zero values the tick handler's
     * reset branches write, whatever the counters held. A spell mid-cast therefore loses its
     * remaining volleys.
     */
    @SubscribeEvent
    public static void CasterDeath(LivingDeathEvent event) {
        LivingEntity caster = event.getEntity();
        if (caster == null) {
            return;
        }
        // SerponFlames has six keys, including damage and fire time; each of the other four spells
        // has four.
        caster.getPersistentData().m_128405_("jerotesvillage_SerponFlames_spellLevelDamage", 0);
        caster.getPersistentData().m_128405_("jerotesvillage_SerponFlames_spellLevelFireTime", 0);
        caster.getPersistentData().m_128347_("jerotesvillage_SerponFlames", 0D);
        caster.getPersistentData().m_128350_("jerotesvillage_SerponFlames_spellLevelAccuracy", 0F);
        caster.getPersistentData().m_128405_("jerotesvillage_SerponFlames_count", 0);
        caster.getPersistentData().m_128350_("jerotesvillage_SerponFlames_distance", 0F);

        caster.getPersistentData().m_128347_("jerotesvillage_EyeDiscShoot", 0D);
        caster.getPersistentData().m_128350_("jerotesvillage_EyeDiscShoot_spellLevelAccuracy", 0F);
        caster.getPersistentData().m_128405_("jerotesvillage_EyeDiscShoot_count", 0);
        caster.getPersistentData().m_128350_("jerotesvillage_EyeDiscShoot_distance", 0F);

        caster.getPersistentData().m_128347_("jerotesvillage_BulgeBullet", 0D);
        caster.getPersistentData().m_128350_("jerotesvillage_BulgeBullet_spellLevelAccuracy", 0F);
        caster.getPersistentData().m_128405_("jerotesvillage_BulgeBullet_count", 0);
        caster.getPersistentData().m_128350_("jerotesvillage_BulgeBullet_distance", 0F);

        caster.getPersistentData().m_128347_("jerotesvillage_MagicMissile", 0D);
        caster.getPersistentData().m_128350_("jerotesvillage_MagicMissile_spellLevelAccuracy", 0F);
        caster.getPersistentData().m_128405_("jerotesvillage_MagicMissile_count", 0);
        caster.getPersistentData().m_128350_("jerotesvillage_MagicMissile_distance", 0F);

        // Any new key added to a spell in SpellTick needs a matching reset here and in that
        // spell's reset branch, or it will outlive the caster's death.
        caster.getPersistentData().m_128347_("jerotesvillage_SedimentMissile", 0D);
        caster.getPersistentData().m_128350_("jerotesvillage_SedimentMissile_spellLevelAccuracy", 0F);
        caster.getPersistentData().m_128405_("jerotesvillage_SedimentMissile_count", 0);
        caster.getPersistentData().m_128350_("jerotesvillage_SedimentMissile_distance", 0F);
    }
}
