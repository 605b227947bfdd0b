/*
 * Runs timed volleys of projectile spells for any living entity, driven entirely by values kept in
 * the entity's persistent data tag. SpellTick holds five independent spell blocks with the same
 * shape. In each block, a per-spell counter is lowered by one each tick. Whenever the lowered
 * value is a multiple of the spell's step (3, 2, 5, 3 and 3), count projectiles are built from the
 * companion keys and added to the server level. A Mob with a target aims at it and spreads the row
 * sideways, while a Player spreads the volley by angle. When a counter is not above zero its keys
 * are zeroed, and CasterDeath zeroes every key of all five spells.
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

    /**
     * Handles all five spells on each living tick in a fixed order; the blocks share no locals and
     * each reads and writes only its own keys, so several spells can run on one caster at once.
     */
    @SubscribeEvent
    public static void SpellTick(LivingEvent.LivingTickEvent event) {
        LivingEntity caster = event.getEntity();
        if (caster == null)
            return;

        {
            if (caster.getPersistentData().m_128459_("JERO_SerponFlames") > 0) {
                // Lowering happens before the modulo test, so the value checked below is the
                // post-decrement one, and the tick that reaches zero still fires because 0 % 3 is
                // 0.
                caster.getPersistentData().m_128347_("JERO_SerponFlames", caster.getPersistentData().m_128459_("JERO_SerponFlames") - 1);
                // Worked trace with a start of 9: the counter becomes 8, 7, 6, 5, 4, 3, 2, 1, 0 on
                // successive ticks and volleys fire at 6, 3 and 0, three in all; a start of 10
                // fires at 9, 6, 3 and 0.
                if (caster.getPersistentData().m_128459_("JERO_SerponFlames") % 3 == 0) {
                    // Projectiles are only created when m_9236_ is a ServerLevel; anywhere else
                    // the countdown still moves but the tick does nothing more.
                    if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                        // The damage and fire-time levels are read only here and passed straight
                        // to the SerponFlamesEntity constructor; the other four spells take no
                        // such values.
                        int spellLevelDamage = caster.getPersistentData().m_128451_("JERO_SerponFlames_spellLevelDamage");
                        int spellLevelFireTime = caster.getPersistentData().m_128451_("JERO_SerponFlames_spellLevelFireTime");
                        float spellLevelAccuracy = caster.getPersistentData().m_128457_("JERO_SerponFlames_spellLevelAccuracy");
                        // count is the number of projectiles per volley; at zero or below the loop
                        // does not run, yet the sound below still plays for a matching caster.
                        int count = caster.getPersistentData().m_128451_("JERO_SerponFlames_count");
                        float distance = caster.getPersistentData().m_128457_("JERO_SerponFlames_distance");

                        for(int i = 0; i < count; i++) {
                            SerponFlamesEntity spell;
                            // A Mob with a non-null m_5448_ aims at that target; any other caster,
                            // including a Mob with none, falls to the else branch and uses
                            // m_20154_ instead.
                            if (caster instanceof Mob mob && mob.m_5448_() != null) {
                                // d1, d2, d3 are differences between the target's and the caster's
                                // coordinates, with the middle one taken at m_20227_(0.7) on both
                                // so they are compared at the same fraction.
                                double d1 = mob.m_5448_().m_20185_() - caster.m_20185_();
                                double d2 = mob.m_5448_().m_20227_(0.7D) - caster.m_20227_(0.7D);
                                double d3 = mob.m_5448_().m_20189_() - caster.m_20189_();
                                spell = new SerponFlamesEntity(spellLevelDamage, spellLevelFireTime, serverLevel, caster, d1, d2, d3);

                                // The offset ((count - 1) * distance / 2 - i * distance) * 0.1
                                // centres the row on the caster and is subtracted from both the
                                // first and third coordinates, placing projectiles along a
                                // diagonal. Example with count 3 and distance 10: i = 0 gives 1.0,
                                // i = 1 gives 0, i = 2 gives -1.0; with count 1 the offset is 0.
                                spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20227_(0.7), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                                // m_6686_ gets the caster's m_146909_ and m_146908_ values, zero
                                // for the next two, and the stored accuracy last, the same
                                // accuracy key the Player branch passes.
                                spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                            } else {
                                // The f_82479_, f_82480_ and f_82481_ fields of m_20154_ supply
                                // the three values given to the constructor in place of target
                                // differences.
                                double d1 = caster.m_20154_().f_82479_;
                                double d2 = caster.m_20154_().f_82480_;
                                double d3 = caster.m_20154_().f_82481_;
                                spell = new SerponFlamesEntity(spellLevelDamage, spellLevelFireTime, serverLevel, caster, d1, d2, d3);
                                // Only a Player gets the extra m_6034_ and m_37251_ calls; a
                                // caster that is neither a targeting Mob nor a Player keeps
                                // whatever the constructor set.
                                if (caster instanceof Player) {
                                    spell.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                                    // The m_146908_ value is shifted by -(count - 1) * distance /
                                    // 2 + i * distance, fanning the volley symmetrically around
                                    // it. Example with count 3 and distance 10: shifts of -10, 0,
                                    // +10; with count 4: -15, -5, 5, 15.
                                    spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0, 1.0F, spellLevelAccuracy);
                                }
                            }
                            // m_5602_ is called with the caster on every projectile, whichever
                            // branch built it, before the projectile is handed to the level with
                            // m_7967_.
                            spell.m_5602_(caster);
                            serverLevel.m_7967_(spell);
                        }

                        // The sound is tied to the caster's class, so other casters fire silently,
                        // and m_20067_ being true also suppresses it. It plays once per volley,
                        // not per projectile, with 5.0 and then 0.8 plus 0.4 times m_188501_ as
                        // the last two values.
                        if (!caster.m_20067_() && caster instanceof SerponFlameWizardEntity serponFlameWizard) {
                            serponFlameWizard.m_9236_().m_6263_(null, serponFlameWizard.m_20185_(), serponFlameWizard.m_20186_(), serponFlameWizard.m_20189_(), BravirenVillageSounds.SERPON_FLAMES, serponFlameWizard.m_5720_(), 5.0f, 0.8f + serponFlameWizard.m_217043_().m_188501_() * 0.4f);
                        }
                    }
                }
            } else {
                // Runs on every tick the counter is not above zero. Companion values must
                // therefore be written together with a positive counter, and any left after the
                // counter runs out are cleared on the next tick.
                caster.getPersistentData().m_128405_("JERO_SerponFlames_spellLevelDamage", 0);
                caster.getPersistentData().m_128405_("JERO_SerponFlames_spellLevelFireTime", 0);
                caster.getPersistentData().m_128347_("JERO_SerponFlames", 0);
                caster.getPersistentData().m_128350_("JERO_SerponFlames_spellLevelAccuracy", 0);
                caster.getPersistentData().m_128405_("JERO_SerponFlames_count", 0);
                caster.getPersistentData().m_128350_("JERO_SerponFlames_distance", 0);
            }
        }

        {
            // Same structure as SerponFlames but without damage or fire-time keys. A volley fires
            // on every even post-decrement value, so a start of 6 fires at 4, 2 and 0.
            if (caster.getPersistentData().m_128459_("JERO_EyeDiscShoot") > 0) {
                caster.getPersistentData().m_128347_("JERO_EyeDiscShoot", caster.getPersistentData().m_128459_("JERO_EyeDiscShoot") - 1);
                if (caster.getPersistentData().m_128459_("JERO_EyeDiscShoot") % 2 == 0) {
                    if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                        float spellLevelAccuracy = caster.getPersistentData().m_128457_("JERO_EyeDiscShoot_spellLevelAccuracy");
                        int count = caster.getPersistentData().m_128451_("JERO_EyeDiscShoot_count");
                        float distance = caster.getPersistentData().m_128457_("JERO_EyeDiscShoot_distance");

                        for(int i = 0; i < count; i++) {
                            EyeDiscShootEntity spell;
                            if (caster instanceof Mob mob && mob.m_5448_() != null) {
                                double d1 = mob.m_5448_().m_20185_() - caster.m_20185_();
                                // Unlike the other spells, the vertical difference here and the
                                // spawn height below use m_20188_ rather than m_20227_(0.7), on
                                // both target and caster.
                                double d2 = mob.m_5448_().m_20188_() - caster.m_20188_();
                                double d3 = mob.m_5448_().m_20189_() - caster.m_20189_();
                                spell = new EyeDiscShootEntity(serverLevel, caster, d1, d2, d3);
                                spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20188_(), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                                spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                            } else {
                                double d1 = caster.m_20154_().f_82479_;
                                double d2 = caster.m_20154_().f_82480_;
                                double d3 = caster.m_20154_().f_82481_;
                                spell = new EyeDiscShootEntity(serverLevel, caster, d1, d2, d3);
                                if (caster instanceof Player) {
                                    spell.m_6034_(caster.m_20185_(), caster.m_20188_(), caster.m_20189_());
                                    // Fan spread as in the SerponFlames Player branch, using this
                                    // spell's own distance key.
                                    spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0, 1.0F, spellLevelAccuracy);
                                }
                            }
                            spell.m_5602_(caster);
                            serverLevel.m_7967_(spell);
                        }

                        // Plays EYE_DISC_SHOOT only when the caster is an EyeDiscEntity.
                        if (!caster.m_20067_() && caster instanceof EyeDiscEntity eyeDisc) {
                            eyeDisc.m_9236_().m_6263_(null, eyeDisc.m_20185_(), eyeDisc.m_20186_(), eyeDisc.m_20189_(), BravirenVillageSounds.EYE_DISC_SHOOT, eyeDisc.m_5720_(), 5.0f, 0.8f + eyeDisc.m_217043_().m_188501_() * 0.4f);
                        }
                    }
                }
            } else {
                // This reset covers the four keys this spell uses; it has no level keys to clear.
                caster.getPersistentData().m_128347_("JERO_EyeDiscShoot", 0);
                caster.getPersistentData().m_128350_("JERO_EyeDiscShoot_spellLevelAccuracy", 0);
                caster.getPersistentData().m_128405_("JERO_EyeDiscShoot_count", 0);
                caster.getPersistentData().m_128350_("JERO_EyeDiscShoot_distance", 0);
            }
        }

        {
            // Bulge bullets use a step of 5: a start of 10 fires at 5 and 0, while a start of 11
            // fires at 10, 5 and 0.
            if (caster.getPersistentData().m_128459_("JERO_BulgeBullet") > 0) {
                caster.getPersistentData().m_128347_("JERO_BulgeBullet", caster.getPersistentData().m_128459_("JERO_BulgeBullet") - 1);
                if (caster.getPersistentData().m_128459_("JERO_BulgeBullet") % 5 == 0) {
                    if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                        float spellLevelAccuracy = caster.getPersistentData().m_128457_("JERO_BulgeBullet_spellLevelAccuracy");
                        int count = caster.getPersistentData().m_128451_("JERO_BulgeBullet_count");
                        float distance = caster.getPersistentData().m_128457_("JERO_BulgeBullet_distance");

                        for(int i = 0; i < count; i++) {
                            BulgeBulletEntity spell;
                            if (caster instanceof Mob mob && mob.m_5448_() != null) {
                                double d1 = mob.m_5448_().m_20185_() - caster.m_20185_();
                                double d2 = mob.m_5448_().m_20227_(0.7D) - caster.m_20227_(0.7D);
                                double d3 = mob.m_5448_().m_20189_() - caster.m_20189_();
                                spell = new BulgeBulletEntity(serverLevel, caster, d1, d2, d3);

                                spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20227_(0.7), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                                spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                            } else {
                                double d1 = caster.m_20154_().f_82479_;
                                double d2 = caster.m_20154_().f_82480_;
                                double d3 = caster.m_20154_().f_82481_;
                                spell = new BulgeBulletEntity(serverLevel, caster, d1, d2, d3);
                                if (caster instanceof Player) {
                                    spell.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                                    spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0, 1.0F, spellLevelAccuracy);
                                }
                            }
                            spell.m_5602_(caster);
                            serverLevel.m_7967_(spell);
                        }

                        if (!caster.m_20067_() && caster instanceof BulgeEntity bulge) {
                            // Louder than the Serpon and EyeDisc sounds: 10f is passed where they
                            // pass 5.0f.
                            bulge.m_9236_().m_6263_(null, bulge.m_20185_(), bulge.m_20186_(), bulge.m_20189_(), BravirenVillageSounds.BULGE_SHOOT, bulge.m_5720_(), 10f, 0.8f + bulge.m_217043_().m_188501_() * 0.4f);
                        }

                    }
                }
            } else {
                caster.getPersistentData().m_128347_("JERO_BulgeBullet", 0);
                caster.getPersistentData().m_128350_("JERO_BulgeBullet_spellLevelAccuracy", 0);
                caster.getPersistentData().m_128405_("JERO_BulgeBullet_count", 0);
                caster.getPersistentData().m_128350_("JERO_BulgeBullet_distance", 0);
            }
        }

        {
            // Magic missiles share the 3-tick step and layout of SerponFlames but carry no damage
            // or fire-time values into MagicMissileEntity.
            if (caster.getPersistentData().m_128459_("JERO_MagicMissile") > 0) {
                caster.getPersistentData().m_128347_("JERO_MagicMissile", caster.getPersistentData().m_128459_("JERO_MagicMissile") - 1);
                if (caster.getPersistentData().m_128459_("JERO_MagicMissile") % 3 == 0) {
                    if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                        float spellLevelAccuracy = caster.getPersistentData().m_128457_("JERO_MagicMissile_spellLevelAccuracy");
                        int count = caster.getPersistentData().m_128451_("JERO_MagicMissile_count");
                        float distance = caster.getPersistentData().m_128457_("JERO_MagicMissile_distance");

                        for(int i = 0; i < count; i++) {
                            MagicMissileEntity spell;
                            if (caster instanceof Mob mob && mob.m_5448_() != null) {
                                double d1 = mob.m_5448_().m_20185_() - caster.m_20185_();
                                double d2 = mob.m_5448_().m_20227_(0.7D) - caster.m_20227_(0.7D);
                                double d3 = mob.m_5448_().m_20189_() - caster.m_20189_();
                                spell = new MagicMissileEntity(serverLevel, caster, d1, d2, d3);

                                spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20227_(0.7), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                                spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                            } else {
                                double d1 = caster.m_20154_().f_82479_;
                                double d2 = caster.m_20154_().f_82480_;
                                double d3 = caster.m_20154_().f_82481_;
                                spell = new MagicMissileEntity(serverLevel, caster, d1, d2, d3);
                                if (caster instanceof Player) {
                                    spell.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                                    spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0, 1.0F, spellLevelAccuracy);
                                }
                            }
                            spell.m_5602_(caster);
                            serverLevel.m_7967_(spell);
                        }

                        // The PurpleSandHagEntity test comes first, so a caster matching it plays
                        // PURPLE_SAND_HAG_SPELL_7 at 10f and never reaches the branch below.
                        if (!caster.m_20067_() && caster instanceof PurpleSandHagEntity hag) {
                            hag.m_9236_().m_6263_(null, hag.m_20185_(), hag.m_20186_(), hag.m_20189_(), BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_7, hag.m_5720_(), 10f, 0.8f + hag.m_217043_().m_188501_() * 0.4f);
                        } else if (!caster.m_20067_() && caster instanceof HagEntity hag) {
                            // Reached only for a HagEntity that is not a PurpleSandHagEntity; it
                            // reuses the BULGE_SHOOT sound at 5f.
                            hag.m_9236_().m_6263_(null, hag.m_20185_(), hag.m_20186_(), hag.m_20189_(), BravirenVillageSounds.BULGE_SHOOT, hag.m_5720_(), 5f, 0.8f + hag.m_217043_().m_188501_() * 0.4f);
                        }

                    }
                }
            } else {
                caster.getPersistentData().m_128347_("JERO_MagicMissile", 0);
                caster.getPersistentData().m_128350_("JERO_MagicMissile_spellLevelAccuracy", 0);
                caster.getPersistentData().m_128405_("JERO_MagicMissile_count", 0);
                caster.getPersistentData().m_128350_("JERO_MagicMissile_distance", 0);
            }
        }

        {
            // Sediment missiles follow the same 3-tick step, layout and Mob/Player branches as
            // magic missiles, differing only in the projectile class and the caster type tied to
            // the sound.
            if (caster.getPersistentData().m_128459_("JERO_SedimentMissile") > 0) {
                caster.getPersistentData().m_128347_("JERO_SedimentMissile", caster.getPersistentData().m_128459_("JERO_SedimentMissile") - 1);
                if (caster.getPersistentData().m_128459_("JERO_SedimentMissile") % 3 == 0) {
                    if (caster.m_9236_() instanceof ServerLevel serverLevel) {
                        float spellLevelAccuracy = caster.getPersistentData().m_128457_("JERO_SedimentMissile_spellLevelAccuracy");
                        int count = caster.getPersistentData().m_128451_("JERO_SedimentMissile_count");
                        float distance = caster.getPersistentData().m_128457_("JERO_SedimentMissile_distance");

                        for(int i = 0; i < count; i++) {
                            SedimentMissileEntity spell;
                            if (caster instanceof Mob mob && mob.m_5448_() != null) {
                                double d1 = mob.m_5448_().m_20185_() - caster.m_20185_();
                                double d2 = mob.m_5448_().m_20227_(0.7D) - caster.m_20227_(0.7D);
                                double d3 = mob.m_5448_().m_20189_() - caster.m_20189_();
                                spell = new SedimentMissileEntity(serverLevel, caster, d1, d2, d3);

                                spell.m_6034_(caster.m_20185_() - ((count - 1) * distance / 2 - i * distance) * 0.1, caster.m_20227_(0.7), caster.m_20189_() - ((count - 1) * distance / 2 - i * distance) * 0.1);
                                spell.m_6686_(caster.m_146909_(), caster.m_146908_(), 0, 0, spellLevelAccuracy);
                            } else {
                                double d1 = caster.m_20154_().f_82479_;
                                double d2 = caster.m_20154_().f_82480_;
                                double d3 = caster.m_20154_().f_82481_;
                                spell = new SedimentMissileEntity(serverLevel, caster, d1, d2, d3);
                                if (caster instanceof Player) {
                                    spell.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                                    spell.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2 + i * distance, 0, 1.0F, spellLevelAccuracy);
                                }
                            }
                            spell.m_5602_(caster);
                            serverLevel.m_7967_(spell);
                        }

                        // Only a SedimentSoulStabilizerEntity caster plays RESURRECTER_SPELL.
                        if (!caster.m_20067_() && caster instanceof SedimentSoulStabilizerEntity sedimentSoulStabilizer) {
                            sedimentSoulStabilizer.m_9236_().m_6263_(null, sedimentSoulStabilizer.m_20185_(), sedimentSoulStabilizer.m_20186_(), sedimentSoulStabilizer.m_20189_(), BravirenVillageSounds.RESURRECTER_SPELL, sedimentSoulStabilizer.m_5720_(), 5f, 0.8f + sedimentSoulStabilizer.m_217043_().m_188501_() * 0.4f);
                        }

                    }
                }
            } else {
                // Clears the four SedimentMissile keys, the same set CasterDeath clears for this
                // spell.
                caster.getPersistentData().m_128347_("JERO_SedimentMissile", 0);
                caster.getPersistentData().m_128350_("JERO_SedimentMissile_spellLevelAccuracy", 0);
                caster.getPersistentData().m_128405_("JERO_SedimentMissile_count", 0);
                caster.getPersistentData().m_128350_("JERO_SedimentMissile_distance", 0);
            }
        }


    }

    /**
     * Called when a living entity dies. Clearing every spell key here stops a countdown that was
     * running at death at once, rather than leaving it to the else branches in SpellTick.
     */
    @SubscribeEvent
    public static void CasterDeath(LivingDeathEvent event) {
        LivingEntity caster = event.getEntity();
        if (caster == null)
            return;

        // The SerponFlames group includes its two level keys, six keys in all; each of the other
        // four spells has four.
        caster.getPersistentData().m_128405_("JERO_SerponFlames_spellLevelDamage", 0);
        caster.getPersistentData().m_128405_("JERO_SerponFlames_spellLevelFireTime", 0);
        caster.getPersistentData().m_128347_("JERO_SerponFlames", 0);
        caster.getPersistentData().m_128350_("JERO_SerponFlames_spellLevelAccuracy", 0);
        caster.getPersistentData().m_128405_("JERO_SerponFlames_count", 0);
        caster.getPersistentData().m_128350_("JERO_SerponFlames_distance", 0);

        caster.getPersistentData().m_128347_("JERO_EyeDiscShoot", 0);
        caster.getPersistentData().m_128350_("JERO_EyeDiscShoot_spellLevelAccuracy", 0);
        caster.getPersistentData().m_128405_("JERO_EyeDiscShoot_count", 0);
        caster.getPersistentData().m_128350_("JERO_EyeDiscShoot_distance", 0);

        caster.getPersistentData().m_128347_("JERO_BulgeBullet", 0);
        caster.getPersistentData().m_128350_("JERO_BulgeBullet_spellLevelAccuracy", 0);
        caster.getPersistentData().m_128405_("JERO_BulgeBullet_count", 0);
        caster.getPersistentData().m_128350_("JERO_BulgeBullet_distance", 0);

        caster.getPersistentData().m_128347_("JERO_MagicMissile", 0);
        caster.getPersistentData().m_128350_("JERO_MagicMissile_spellLevelAccuracy", 0);
        caster.getPersistentData().m_128405_("JERO_MagicMissile_count", 0);
        caster.getPersistentData().m_128350_("JERO_MagicMissile_distance", 0);

        caster.getPersistentData().m_128347_("JERO_SedimentMissile", 0);
        caster.getPersistentData().m_128350_("JERO_SedimentMissile_spellLevelAccuracy", 0);
        caster.getPersistentData().m_128405_("JERO_SedimentMissile_count", 0);
        caster.getPersistentData().m_128350_("JERO_SedimentMissile_distance", 0);

    }

}
