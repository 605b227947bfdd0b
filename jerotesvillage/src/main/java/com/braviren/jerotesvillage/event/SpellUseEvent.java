/*
 * Runs timed multi-shot spells for living entities, using countdown values kept in each entity's
 * persistent data. On every living tick, SpellTick counts down three absorption timers and ten
 * spell counters. Whenever a spell counter lands on a multiple of that spell's interval on a
 * server level, it reads the spell's stored parameters and spawns a fan of projectiles, sometimes
 * followed by a sound tied to the caster's type. A counter that is no longer positive has its
 * parameter keys written back to zero, and CasterDeath zeroes the same keys when the entity dies.
 * Neither handler ever raises a counter, so a spell runs only while a positive counter and its
 * parameters are stored under these key names.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.entity.Boss.biome.PurpleSandHagEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponFlameWizardEntity;
import com.braviren.jerotesvillage.entity.Monster.BulgeEntity;
import com.braviren.jerotesvillage.entity.MagicSummoned.DroughtBlaze.DroughtBlazeEntity;
import com.braviren.jerotesvillage.entity.Monster.EyeDiscEntity;
import com.braviren.jerotesvillage.entity.Monster.Hag.HagEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.SedimentSoulStabilizerEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile.ArcaneLightSpotEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile.MagicMissileEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile.SedimentMissileEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.BitterColdFrostbiteEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.BulgeBulletEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.DroughtFireballEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.EyeDiscShootEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.OminousFlamesEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.RuinsWindChargeEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SerponFlamesEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus for the jerotesvillage mod id, so both static handlers below
 * are called for living entities without any instance of this class being created.
 */
@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class SpellUseEvent {
    /**
     * Runs once per tick for each living entity, on whichever side the entity ticks. Counters are
     * decremented wherever it runs, but projectiles are built only when the entity's level is a
     * ServerLevel. The ten spell blocks are independent and each uses its own keys, so one entity
     * can run several spells at once, each on its own schedule.
     */
    @SubscribeEvent
    public static void SpellTick(LivingEvent.LivingTickEvent event) {
        LivingEntity caster = event.getEntity();
        // Returns early so that none of the persistent-data reads below run without an entity.
        if (caster == null) {
            return;
        }
        // Each absorption timer drops by one per tick while positive and is not touched once it is
        // no longer above zero. With a whole-number start of 40, it reaches 0 after 40 ticks and
        // then stays there. This handler does nothing else with these three values.
        if (caster.getPersistentData().m_128459_("jerotesvillage_FireAbsorption") > 0) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_FireAbsorption", caster.getPersistentData().m_128459_("jerotesvillage_FireAbsorption") - 1);
        }
        if (caster.getPersistentData().m_128459_("jerotesvillage_FreezeAbsorption") > 0) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_FreezeAbsorption", caster.getPersistentData().m_128459_("jerotesvillage_FreezeAbsorption") - 1);
        }
        if (caster.getPersistentData().m_128459_("jerotesvillage_LightningAbsorption") > 0) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_LightningAbsorption", caster.getPersistentData().m_128459_("jerotesvillage_LightningAbsorption") - 1);
        }
        //Fire Spell Of Serpon Flame Wizard
        if (caster.getPersistentData().m_128459_("jerotesvillage_SerponFlames") > 0) {
            // The counter is decremented before the interval test, so the test sees the new value.
            // With a stored 9, the ticks leave 8, 7, 6, 5, 4, 3, 2, 1, 0, and volleys fire at 6, 3
            // and 0, three in all. A stored 10 gives four volleys (9, 6, 3, 0). In general a
            // whole-number N fires ceil(N / 3) volleys, and the last one falls on the tick the
            // counter reaches zero.
            caster.getPersistentData().
                    m_128347_("jerotesvillage_SerponFlames", caster.getPersistentData().m_128459_("jerotesvillage_SerponFlames") - 1);
            // The ServerLevel pattern limits spawning to the server side and also binds the level
            // used to construct and add each projectile. Where the level is not a ServerLevel, the
            // counter still decrements but no volley and no sound happen.
            if (caster.getPersistentData().m_128459_("jerotesvillage_SerponFlames") % 3 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                // The parameters are read again on every volley rather than once per cast, so a
                // stored value changed partway through a spell applies from the next volley on.
                int spellLevelDamage = caster.getPersistentData().m_128451_("jerotesvillage_SerponFlames_spellLevelDamage");
                int spellLevelFireTime = caster.getPersistentData().m_128451_("jerotesvillage_SerponFlames_spellLevelFireTime");
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_SerponFlames_spellLevelAccuracy");
                // count is the number of projectiles per volley. With zero or a negative value the
                // loop body never runs, but the sound check below still runs.
                int count = caster.getPersistentData().m_128451_("jerotesvillage_SerponFlames_count");
                // distance is the angular gap between neighbouring projectiles of the fan, applied
                // in the yaw formula further down.
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_SerponFlames_distance");
                // Each pass builds one projectile, and each projectile's angle depends on i, so
                // the fan is laid out from one side to the other.
                for (int i = 0; i < count; i++) {
                    // For a Mob whose m_5448_ result is not null, m_21391_ is called toward that
                    // entity with both limits at 360.0F. The call sits inside the loop, before the
                    // vector components are read, so every projectile is built from the caster's
                    // state after that call.
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    // The three components of the caster's m_20154_ vector are passed to the
                    // projectile constructor after the server level and the caster.
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    // The stored damage level and fire-time level are passed first, in that order.
                    // The caster is passed both here and to m_5602_ below.
                    SerponFlamesEntity projectile = new SerponFlamesEntity(spellLevelDamage, spellLevelFireTime, serverLevel, caster, Ax, Ay, Az);
                    // The spawn point uses the caster's x and z, with the height from
                    // m_20227_(0.7) rather than the caster's base y.
                    projectile.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                    // The yaw argument spreads the fan evenly around the caster's own m_146908_
                    // value: offset = -(count - 1) * distance / 2 + i * distance. With count 3 and
                    // distance 10 the offsets are -10, 0 and +10. With count 4 and distance 10
                    // they are -15, -5, +5 and +15. A single projectile gets offset 0. The
                    // caster's m_146909_ value is passed unchanged, and the stored accuracy goes
                    // in as the last argument.
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);

                    // Each projectile is added as soon as it is configured, so one volley adds
                    // count entities to the level within a single tick.
                    serverLevel.m_7967_(projectile);
                }
                // The sound plays once per volley, not once per projectile. It plays only when
                // m_20067_ is false and the caster is a SerponFlameWizardEntity; any other entity
                // carrying these keys fires without sound.
                if (!caster.m_20067_() && caster instanceof SerponFlameWizardEntity SerponFlameWizard) {
                    SerponFlameWizard.m_9236_().m_6263_(null, SerponFlameWizard.m_20185_(), SerponFlameWizard.m_20186_(), SerponFlameWizard.m_20189_(),
                            BravirenVillageSounds.SERPON_FLAMES, SerponFlameWizard.m_5720_(), 5.0F, 0.8F + SerponFlameWizard.m_217043_().m_188501_() * 0.4F);
                }
            }
        } else {
            // This branch is reached on every tick where the counter is zero or below. The null
            // check restricts the reset to entities that have a stored entry under the counter
            // key. Because the reset writes that entry again as 0, the check keeps passing, and
            // the zeros are rewritten on later idle ticks until a positive value is stored.
            if (caster.getPersistentData().m_128423_("jerotesvillage_SerponFlames") != null) {
                // Clearing every parameter means that a later start which writes only the counter
                // fires volleys of zero projectiles, instead of reusing this spell's previous
                // count, spread, accuracy and levels.
                caster.getPersistentData().
                        m_128347_("jerotesvillage_SerponFlames", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_SerponFlames_spellLevelDamage", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_SerponFlames_spellLevelFireTime", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_SerponFlames_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_SerponFlames_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_SerponFlames_distance", 0);

            }
        }
        //Fire Spell Of Ominous Flames
        if (caster.getPersistentData().m_128459_("jerotesvillage_OminousFlames") > 0) {
            // This uses the same countdown and every-third-tick schedule as the flame spell above,
            // but with separate keys, so both can run on one entity at the same time, each firing
            // on its own phase.
            caster.getPersistentData().
                    m_128347_("jerotesvillage_OminousFlames", caster.getPersistentData().m_128459_("jerotesvillage_OminousFlames") - 1);
            // A stored 1 fires at once: the decrement gives 0, and 0 % 3 is 0, so exactly one
            // volley happens on the first tick.
            if (caster.getPersistentData().m_128459_("jerotesvillage_OminousFlames") % 3 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                int spellLevelDamage = caster.getPersistentData().m_128451_("jerotesvillage_OminousFlames_spellLevelDamage");
                int spellLevelFireTime = caster.getPersistentData().m_128451_("jerotesvillage_OminousFlames_spellLevelFireTime");
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_OminousFlames_spellLevelAccuracy");
                int count = caster.getPersistentData().m_128451_("jerotesvillage_OminousFlames_count");
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_OminousFlames_distance");
                // The loop body matches the flame spell's: optional m_21391_ call, vector read,
                // construct, position, aim, set the owner, add.
                for (int i = 0; i < count; i++) {
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    // OminousFlamesEntity takes its constructor arguments in the same order as the
                    // flame spell's projectile: damage level, fire-time level, server level,
                    // caster, then the three components.
                    OminousFlamesEntity projectile = new OminousFlamesEntity(spellLevelDamage, spellLevelFireTime, serverLevel, caster, Ax, Ay, Az);
                    projectile.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                    // With count 2 and distance 6 the offsets are -3 and +3, so an even count
                    // leaves no projectile on the caster's own heading.
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);

                    serverLevel.m_7967_(projectile);
                }
                // This block also plays BravirenVillageSounds.SERPON_FLAMES, and again only for a
                // SerponFlameWizardEntity caster.
                if (!caster.m_20067_() && caster instanceof SerponFlameWizardEntity SerponFlameWizard) {
                    SerponFlameWizard.m_9236_().m_6263_(null, SerponFlameWizard.m_20185_(), SerponFlameWizard.m_20186_(), SerponFlameWizard.m_20189_(),
                            BravirenVillageSounds.SERPON_FLAMES, SerponFlameWizard.m_5720_(), 5.0F, 0.8F + SerponFlameWizard.m_217043_().m_188501_() * 0.4F);
                }
            }
        } else {
            // Idle reset for this spell's six keys, guarded by the same check on the counter entry
            // as the flame spell's reset.
            if (caster.getPersistentData().m_128423_("jerotesvillage_OminousFlames") != null) {
                caster.getPersistentData().
                        m_128347_("jerotesvillage_OminousFlames", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_OminousFlames_spellLevelDamage", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_OminousFlames_spellLevelFireTime", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_OminousFlames_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_OminousFlames_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_OminousFlames_distance", 0);

            }
        }
        //Frost Spell Of Bitter Cold Frostbite
        if (caster.getPersistentData().m_128459_("jerotesvillage_BitterColdFrostbite") > 0) {
            // The frost spell follows the every-third-tick schedule too. Its second stored level
            // is read from a FireTime-named key and passed to BitterColdFrostbiteEntity in the
            // same position as for the flame spells.
            caster.getPersistentData().
                    m_128347_("jerotesvillage_BitterColdFrostbite", caster.getPersistentData().m_128459_("jerotesvillage_BitterColdFrostbite") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_BitterColdFrostbite") % 3 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                int spellLevelDamage = caster.getPersistentData().m_128451_("jerotesvillage_BitterColdFrostbite_spellLevelDamage");
                int spellLevelFireTime = caster.getPersistentData().m_128451_("jerotesvillage_BitterColdFrostbite_spellLevelFireTime");
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_BitterColdFrostbite_spellLevelAccuracy");
                int count = caster.getPersistentData().m_128451_("jerotesvillage_BitterColdFrostbite_count");
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_BitterColdFrostbite_distance");
                // count is taken straight from storage with no upper bound here, so a large value
                // adds that many entities in one tick, every third tick.
                for (int i = 0; i < count; i++) {
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    // The projectile type is the only difference from the flame blocks in how each
                    // shot is built and aimed.
                    BitterColdFrostbiteEntity projectile = new BitterColdFrostbiteEntity(spellLevelDamage, spellLevelFireTime, serverLevel, caster, Ax, Ay, Az);
                    projectile.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);

                    serverLevel.m_7967_(projectile);
                }
                // The sound check again tests for SerponFlameWizardEntity and plays SERPON_FLAMES,
                // so a frost volley is heard only when that caster type fires it.
                if (!caster.m_20067_() && caster instanceof SerponFlameWizardEntity SerponFlameWizard) {
                    SerponFlameWizard.m_9236_().m_6263_(null, SerponFlameWizard.m_20185_(), SerponFlameWizard.m_20186_(), SerponFlameWizard.m_20189_(),
                            BravirenVillageSounds.SERPON_FLAMES, SerponFlameWizard.m_5720_(), 5.0F, 0.8F + SerponFlameWizard.m_217043_().m_188501_() * 0.4F);
                }
            }
        } else {
            // Resets the frost spell's counter and five parameters whenever its counter entry
            // exists and is no longer positive.
            if (caster.getPersistentData().m_128423_("jerotesvillage_BitterColdFrostbite") != null) {
                caster.getPersistentData().
                        m_128347_("jerotesvillage_BitterColdFrostbite", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_BitterColdFrostbite_spellLevelDamage", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_BitterColdFrostbite_spellLevelFireTime", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_BitterColdFrostbite_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_BitterColdFrostbite_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_BitterColdFrostbite_distance", 0);

            }
        }
        //Eye Disc Shoot
        if (caster.getPersistentData().m_128459_("jerotesvillage_EyeDiscShoot") > 0) {
            // This spell fires every second tick. A stored 6 leaves 5, 4, 3, 2, 1, 0, with volleys
            // at 4, 2 and 0. A stored 5 also gives volleys at 4, 2 and 0, which is ceil(N / 2) in
            // general.
            caster.getPersistentData().
                    m_128347_("jerotesvillage_EyeDiscShoot", caster.getPersistentData().m_128459_("jerotesvillage_EyeDiscShoot") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_EyeDiscShoot") % 2 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                // Only accuracy, count and distance are stored for this spell, because
                // EyeDiscShootEntity is built without any level values.
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_EyeDiscShoot_spellLevelAccuracy");
                int count = caster.getPersistentData().m_128451_("jerotesvillage_EyeDiscShoot_count");
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_EyeDiscShoot_distance");
                // The fan layout and the per-projectile m_21391_ call match the other spells; only
                // the constructor and the spawn height differ.
                for (int i = 0; i < count; i++) {
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    EyeDiscShootEntity projectile = new EyeDiscShootEntity(serverLevel, caster, Ax, Ay, Az);
                    // Unlike every other spell here, the spawn height comes from m_20188_ instead
                    // of m_20227_(0.7).
                    projectile.m_6034_(caster.m_20185_(), caster.m_20188_(), caster.m_20189_());
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);

                    serverLevel.m_7967_(projectile);
                }
                // The sound is tied to EyeDiscEntity casters and uses EYE_DISC_SHOOT.
                if (!caster.m_20067_() && caster instanceof EyeDiscEntity EyeDisc) {
                    EyeDisc.m_9236_().m_6263_(null, EyeDisc.m_20185_(), EyeDisc.m_20186_(), EyeDisc.m_20189_(),
                            BravirenVillageSounds.EYE_DISC_SHOOT, EyeDisc.m_5720_(), 5.0F, 0.8F + EyeDisc.m_217043_().m_188501_() * 0.4F);
                }
            }
        } else {
            // The idle reset clears four keys, matching the four keys this spell reads.
            if (caster.getPersistentData().m_128423_("jerotesvillage_EyeDiscShoot") != null) {
                caster.getPersistentData().
                        m_128347_("jerotesvillage_EyeDiscShoot", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_EyeDiscShoot_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_EyeDiscShoot_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_EyeDiscShoot_distance", 0);

            }
        }
        //Bulge Bullet Shoot
        if (caster.getPersistentData().m_128459_("jerotesvillage_BulgeBullet") > 0) {
            // Bulge bullets fire every fifth tick. A stored 11 gives volleys at 10, 5 and 0, three
            // in all, which is ceil(11 / 5).
            caster.getPersistentData().
                    m_128347_("jerotesvillage_BulgeBullet", caster.getPersistentData().m_128459_("jerotesvillage_BulgeBullet") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_BulgeBullet") % 5 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                // A single damage level is stored, and BulgeBulletEntity takes it ahead of the
                // server level and the caster.
                int spellLevelDamage = caster.getPersistentData().m_128451_("jerotesvillage_BulgeBullet_spellLevelDamage");
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_BulgeBullet_spellLevelAccuracy");
                int count = caster.getPersistentData().m_128451_("jerotesvillage_BulgeBullet_count");
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_BulgeBullet_distance");
                for (int i = 0; i < count; i++) {
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    // There is no fire-time value for this spell, so the constructor has one level
                    // argument fewer than the flame spells'.
                    BulgeBulletEntity projectile = new BulgeBulletEntity(spellLevelDamage, serverLevel, caster, Ax, Ay, Az);
                    projectile.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);

                    serverLevel.m_7967_(projectile);
                }
                // The sound plays only for a BulgeEntity caster that is not m_20067_, and passes
                // 10.0F where the flame spells pass 5.0F.
                if (!caster.m_20067_() && caster instanceof BulgeEntity bulge) {
                    bulge.m_9236_().m_6263_(null, bulge.m_20185_(), bulge.m_20186_(), bulge.m_20189_(),
                            BravirenVillageSounds.BULGE_SHOOT, bulge.m_5720_(), 10.0F, 0.8F + bulge.m_217043_().m_188501_() * 0.4F);
                }
            }
        } else {
            // Zeroes the bulge bullet's counter, damage level, accuracy, count and distance once
            // its countdown has run out.
            if (caster.getPersistentData().m_128423_("jerotesvillage_BulgeBullet") != null) {
                caster.getPersistentData().
                        m_128347_("jerotesvillage_BulgeBullet", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_BulgeBullet_spellLevelDamage", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_BulgeBullet_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_BulgeBullet_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_BulgeBullet_distance", 0);

            }
        }
        //Ruins Wind Charge Shoot
        if (caster.getPersistentData().m_128459_("jerotesvillage_RuinsWindCharge") > 0) {
            // Same five-tick schedule as the bulge bullet. A stored 5 fires exactly one volley:
            // nothing fires on ticks that leave 4, 3, 2 or 1, and the volley comes on the fifth
            // tick, when the counter reaches 0.
            caster.getPersistentData().
                    m_128347_("jerotesvillage_RuinsWindCharge", caster.getPersistentData().m_128459_("jerotesvillage_RuinsWindCharge") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_RuinsWindCharge") % 5 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                // The damage level is the only value passed to RuinsWindChargeEntity besides the
                // level, caster and components.
                int spellLevelDamage = caster.getPersistentData().m_128451_("jerotesvillage_RuinsWindCharge_spellLevelDamage");
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_RuinsWindCharge_spellLevelAccuracy");
                int count = caster.getPersistentData().m_128451_("jerotesvillage_RuinsWindCharge_count");
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_RuinsWindCharge_distance");
                for (int i = 0; i < count; i++) {
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    // The construction, positioning and fan aim are otherwise the same as for the
                    // bulge bullet.
                    RuinsWindChargeEntity projectile = new RuinsWindChargeEntity(spellLevelDamage, serverLevel, caster, Ax, Ay, Az);
                    projectile.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);

                    // No sound block follows this loop, so these volleys are silent for every
                    // caster type.
                    serverLevel.m_7967_(projectile);
                }
            }
        } else {
            // Idle reset for the wind charge's five keys.
            if (caster.getPersistentData().m_128423_("jerotesvillage_RuinsWindCharge") != null) {
                caster.getPersistentData().
                        m_128347_("jerotesvillage_RuinsWindCharge", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_RuinsWindCharge_spellLevelDamage", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_RuinsWindCharge_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_RuinsWindCharge_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_RuinsWindCharge_distance", 0);

            }
        }
        //Drought Fireball Shoot
        if (caster.getPersistentData().m_128459_("jerotesvillage_DroughtFireball") > 0) {
            // Also every fifth tick. With a stored 15, the first tick leaves 14, so the first
            // volley waits until the fifth tick (value 10); further volleys come at 5 and 0, three
            // in all.
            caster.getPersistentData().
                    m_128347_("jerotesvillage_DroughtFireball", caster.getPersistentData().m_128459_("jerotesvillage_DroughtFireball") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_DroughtFireball") % 5 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                // Both a damage level and a fire-time level are stored, as for the flame spells,
                // but they are fired on the slower five-tick schedule.
                int spellLevelDamage = caster.getPersistentData().m_128451_("jerotesvillage_DroughtFireball_spellLevelDamage");
                int spellLevelFireTime = caster.getPersistentData().m_128451_("jerotesvillage_DroughtFireball_spellLevelFireTime");
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_DroughtFireball_spellLevelAccuracy");
                int count = caster.getPersistentData().m_128451_("jerotesvillage_DroughtFireball_count");
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_DroughtFireball_distance");
                for (int i = 0; i < count; i++) {
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    // DroughtFireballEntity takes the damage and fire-time levels first, in the
                    // same order as the flame projectiles.
                    DroughtFireballEntity projectile = new DroughtFireballEntity(spellLevelDamage, spellLevelFireTime, serverLevel, caster, Ax, Ay, Az);
                    projectile.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);

                    serverLevel.m_7967_(projectile);
                }
                // The sound plays only for a DroughtBlazeEntity caster that is not m_20067_, using
                // DROUGHT_BLAZE_SHOOT and 10.0F.
                if (!caster.m_20067_() && caster instanceof DroughtBlazeEntity DroughtBlaze) {
                    DroughtBlaze.m_9236_().m_6263_(null, DroughtBlaze.m_20185_(), DroughtBlaze.m_20186_(), DroughtBlaze.m_20189_(),
                            BravirenVillageSounds.DROUGHT_BLAZE_SHOOT, DroughtBlaze.m_5720_(), 10.0F, 0.8F + DroughtBlaze.m_217043_().m_188501_() * 0.4F);
                }
            }
        } else {
            // Resets all six drought fireball keys once the counter is no longer positive.
            if (caster.getPersistentData().m_128423_("jerotesvillage_DroughtFireball") != null) {
                caster.getPersistentData().
                        m_128347_("jerotesvillage_DroughtFireball", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_DroughtFireball_spellLevelDamage", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_DroughtFireball_spellLevelFireTime", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_DroughtFireball_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_DroughtFireball_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_DroughtFireball_distance", 0);

            }
        }
        //Magic Missile Shoot
        if (caster.getPersistentData().m_128459_("jerotesvillage_MagicMissile") > 0) {
            // The missile spells add a stored target on top of the usual count, spread and
            // accuracy, and fire every third tick.
            caster.getPersistentData().
                    m_128347_("jerotesvillage_MagicMissile", caster.getPersistentData().m_128459_("jerotesvillage_MagicMissile") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_MagicMissile") % 3 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                // The target id is read once per volley. It is then looked up again through
                // serverLevel.m_8791_ for each projectile, so all projectiles in a volley are
                // given the result of the same lookup.
                UUID targetUUID = caster.getPersistentData().m_128342_("jerotesvillage_MagicMissile_target");
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_MagicMissile_spellLevelAccuracy");
                int count = caster.getPersistentData().m_128451_("jerotesvillage_MagicMissile_count");
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_MagicMissile_distance");
                for (int i = 0; i < count; i++) {
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    // MagicMissileEntity is built without level values; its damage or effect is
                    // not set from stored data here.
                    MagicMissileEntity projectile = new MagicMissileEntity(serverLevel, caster, Ax, Ay, Az);
                    projectile.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);
                    // setTarget runs before m_7967_, so the projectile already holds its target
                    // when it is added to the level.
                    projectile.setTarget(serverLevel.m_8791_(targetUUID));
                    serverLevel.m_7967_(projectile);
                }
                // PurpleSandHagEntity is checked first and HagEntity only in the else branch, so
                // an entity matching both checks plays PURPLE_SAND_HAG_SPELL_7 and never the
                // BULGE_SHOOT sound.
                if (!caster.m_20067_() && caster instanceof PurpleSandHagEntity Hag) {
                    Hag.m_9236_().m_6263_(null, Hag.m_20185_(), Hag.m_20186_(), Hag.m_20189_(),
                            BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_7, Hag.m_5720_(), 10.0F, 0.8F + Hag.m_217043_().m_188501_() * 0.4F);
                } else if (!caster.m_20067_() && caster instanceof HagEntity Hag) {
                    Hag.m_9236_().m_6263_(null, Hag.m_20185_(), Hag.m_20186_(), Hag.m_20189_(),
                            BravirenVillageSounds.BULGE_SHOOT, Hag.m_5720_(), 5.0F, 0.8F + Hag.m_217043_().m_188501_() * 0.4F);
                }
            }
        } else {
            // This reset clears the counter, accuracy, count and distance for the magic missile.
            if (caster.getPersistentData().m_128423_("jerotesvillage_MagicMissile") != null) {
                caster.getPersistentData().
                        m_128347_("jerotesvillage_MagicMissile", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_MagicMissile_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_MagicMissile_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_MagicMissile_distance", 0);

            }
        }
        //Sediment Missile Shoot
        if (caster.getPersistentData().m_128459_("jerotesvillage_SedimentMissile") > 0) {
            // Same structure and three-tick schedule as the magic missile, using
            // SedimentMissileEntity and its own target key.
            caster.getPersistentData().
                    m_128347_("jerotesvillage_SedimentMissile", caster.getPersistentData().m_128459_("jerotesvillage_SedimentMissile") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_SedimentMissile") % 3 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                // The sediment target id is kept apart from the magic missile's, so the two spells
                // can track different entities on the same caster.
                UUID targetUUID = caster.getPersistentData().m_128342_("jerotesvillage_SedimentMissile_target");
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_SedimentMissile_spellLevelAccuracy");
                int count = caster.getPersistentData().m_128451_("jerotesvillage_SedimentMissile_count");
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_SedimentMissile_distance");
                for (int i = 0; i < count; i++) {
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    SedimentMissileEntity projectile = new SedimentMissileEntity(serverLevel, caster, Ax, Ay, Az);
                    projectile.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);
                    // The target is set before the projectile is added, as in the magic missile
                    // block.
                    projectile.setTarget(serverLevel.m_8791_(targetUUID));
                    serverLevel.m_7967_(projectile);
                }
                // The sound plays for a SedimentSoulStabilizerEntity caster that is not m_20067_,
                // using RESURRECTER_SPELL.
                if (!caster.m_20067_() && caster instanceof SedimentSoulStabilizerEntity SedimentSoulStabilizer) {
                    SedimentSoulStabilizer.m_9236_().m_6263_(null, SedimentSoulStabilizer.m_20185_(), SedimentSoulStabilizer.m_20186_(), SedimentSoulStabilizer.m_20189_(),
                            BravirenVillageSounds.RESURRECTER_SPELL, SedimentSoulStabilizer.m_5720_(), 5.0F, 0.8F + SedimentSoulStabilizer.m_217043_().m_188501_() * 0.4F);
                }
            }
        } else {
            // Clears the sediment missile's counter, accuracy, count and distance.
            if (caster.getPersistentData().m_128423_("jerotesvillage_SedimentMissile") != null) {
                caster.getPersistentData().
                        m_128347_("jerotesvillage_SedimentMissile", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_SedimentMissile_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_SedimentMissile_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_SedimentMissile_distance", 0);

            }
        }
        //Arcane Light Spot Shoot
        if (caster.getPersistentData().m_128459_("jerotesvillage_ArcaneLightSpot") > 0) {
            // Arcane light spots carry two effect values, a time and a level, instead of a damage
            // value, and fire every third tick.
            caster.getPersistentData().
                    m_128347_("jerotesvillage_ArcaneLightSpot", caster.getPersistentData().m_128459_("jerotesvillage_ArcaneLightSpot") - 1);
            if (caster.getPersistentData().m_128459_("jerotesvillage_ArcaneLightSpot") % 3 == 0 && caster.m_9236_() instanceof ServerLevel serverLevel) {
                UUID targetUUID = caster.getPersistentData().m_128342_("jerotesvillage_ArcaneLightSpot_target");
                // Both effect values are read as ints and passed to ArcaneLightSpotEntity ahead of
                // the server level and the caster.
                int spellLevelMainEffectTime = caster.getPersistentData().m_128451_("jerotesvillage_ArcaneLightSpot_spellLevelMainEffectTime");
                int spellLevelMainEffectLevel = caster.getPersistentData().m_128451_("jerotesvillage_ArcaneLightSpot_spellLevelMainEffectLevel");
                float spellLevelAccuracy = caster.getPersistentData().m_128457_("jerotesvillage_ArcaneLightSpot_spellLevelAccuracy");
                int count = caster.getPersistentData().m_128451_("jerotesvillage_ArcaneLightSpot_count");
                float distance = caster.getPersistentData().m_128457_("jerotesvillage_ArcaneLightSpot_distance");
                for (int i = 0; i < count; i++) {
                    if (caster instanceof Mob mob && mob.m_5448_() != null) {
                        mob.m_21391_(mob.m_5448_(), 360.0F, 360.0F);
                    }
                    double Ax = caster.m_20154_().f_82479_;
                    double Ay = caster.m_20154_().f_82480_;
                    double Az = caster.m_20154_().f_82481_;

                    // The effect time comes first and the effect level second in the constructor
                    // call.
                    ArcaneLightSpotEntity projectile = new ArcaneLightSpotEntity(spellLevelMainEffectTime, spellLevelMainEffectLevel, serverLevel, caster, Ax, Ay, Az);
                    projectile.m_6034_(caster.m_20185_(), caster.m_20227_(0.7), caster.m_20189_());
                    projectile.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + (float) i * distance, 0.0F, 1.0F, spellLevelAccuracy);
                    projectile.m_5602_(caster);
                    // The target is resolved from this spell's own stored id, not from the missile
                    // spells' ids.
                    projectile.setTarget(serverLevel.m_8791_(targetUUID));
                    serverLevel.m_7967_(projectile);
                }
                // This uses the same SedimentSoulStabilizerEntity check and RESURRECTER_SPELL
                // sound as the sediment missile, so a caster of that type with both spells firing
                // on the same tick plays the sound twice.
                if (!caster.m_20067_() && caster instanceof SedimentSoulStabilizerEntity SedimentSoulStabilizer) {
                    SedimentSoulStabilizer.m_9236_().m_6263_(null, SedimentSoulStabilizer.m_20185_(), SedimentSoulStabilizer.m_20186_(), SedimentSoulStabilizer.m_20189_(),
                            BravirenVillageSounds.RESURRECTER_SPELL, SedimentSoulStabilizer.m_5720_(), 5.0F, 0.8F + SedimentSoulStabilizer.m_217043_().m_188501_() * 0.4F);
                }
            }
        } else {
            // Idle reset for the six arcane light spot keys, run under the usual check on the
            // counter entry.
            if (caster.getPersistentData().m_128423_("jerotesvillage_ArcaneLightSpot") != null) {
                caster.getPersistentData().
                        m_128347_("jerotesvillage_ArcaneLightSpot", 0);
                caster.getPersistentData().
                        m_128347_("jerotesvillage_ArcaneLightSpot_spellLevelMainEffectTime", 0);
                caster.getPersistentData().
                        m_128347_("jerotesvillage_ArcaneLightSpot_spellLevelMainEffectLevel", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_ArcaneLightSpot_spellLevelAccuracy", 0);
                caster.getPersistentData().
                        m_128405_("jerotesvillage_ArcaneLightSpot_count", 0);
                caster.getPersistentData().
                        m_128350_("jerotesvillage_ArcaneLightSpot_distance", 0);

            }
        }
    }
    /**
     * Runs when a living entity dies. For each counter entry that exists, it zeroes the counter
     * and its parameters. It does not wait for the countdown to finish, so any pending volleys are
     * dropped: a counter at 7 at death is written as 0, and on any later tick the idle branch in
     * SpellTick applies instead of the firing branch.
     */
    @SubscribeEvent
    public static void CasterDeath(LivingDeathEvent event) {
        LivingEntity caster = event.getEntity();
        // Returns before any persistent-data access when there is no entity.
        if (caster == null) {
            return;
        }
        // Each absorption timer is written only when its entry already exists, so entities that
        // never had these timers get no new entries.
        if (caster.getPersistentData().m_128423_("jerotesvillage_FireAbsorption") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_FireAbsorption", 0);
        }
        if (caster.getPersistentData().m_128423_("jerotesvillage_FreezeAbsorption") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_FreezeAbsorption", 0);
        }
        if (caster.getPersistentData().m_128423_("jerotesvillage_LightningAbsorption") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_LightningAbsorption", 0);
        }
        // Here the parameters are written before the counter, unlike in the tick reset. All six
        // writes happen within this one call, so no tick runs between them.
        if (caster.getPersistentData().m_128423_("jerotesvillage_SerponFlames") != null) {
            caster.getPersistentData().
                    m_128405_("jerotesvillage_SerponFlames_spellLevelDamage", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_SerponFlames_spellLevelFireTime", 0);
            caster.getPersistentData().
                    m_128347_("jerotesvillage_SerponFlames", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_SerponFlames_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_SerponFlames_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_SerponFlames_distance", 0);

        }

        // Same clearing pattern for the ominous flame spell's six keys.
        if (caster.getPersistentData().m_128423_("jerotesvillage_OminousFlames") != null) {
            caster.getPersistentData().
                    m_128405_("jerotesvillage_OminousFlames_spellLevelDamage", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_OminousFlames_spellLevelFireTime", 0);
            caster.getPersistentData().
                    m_128347_("jerotesvillage_OminousFlames", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_OminousFlames_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_OminousFlames_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_OminousFlames_distance", 0);

        }

        // Clears the frost spell's counter and parameters, including its FireTime-named level.
        if (caster.getPersistentData().m_128423_("jerotesvillage_BitterColdFrostbite") != null) {
            caster.getPersistentData().
                    m_128405_("jerotesvillage_BitterColdFrostbite_spellLevelDamage", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_BitterColdFrostbite_spellLevelFireTime", 0);
            caster.getPersistentData().
                    m_128347_("jerotesvillage_BitterColdFrostbite", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_BitterColdFrostbite_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_BitterColdFrostbite_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_BitterColdFrostbite_distance", 0);

        }
        // The eye disc spell has only four keys to clear, matching what SpellTick reads for it.
        if (caster.getPersistentData().m_128423_("jerotesvillage_EyeDiscShoot") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_EyeDiscShoot", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_EyeDiscShoot_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_EyeDiscShoot_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_EyeDiscShoot_distance", 0);

        }
        // Clears the bulge bullet's five keys when its counter entry is present.
        if (caster.getPersistentData().m_128423_("jerotesvillage_BulgeBullet") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_BulgeBullet", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_BulgeBullet_spellLevelDamage", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_BulgeBullet_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_BulgeBullet_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_BulgeBullet_distance", 0);

        }
        // Clears the wind charge's five keys, so no pending volleys remain after death.
        if (caster.getPersistentData().m_128423_("jerotesvillage_RuinsWindCharge") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_RuinsWindCharge", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_RuinsWindCharge_spellLevelDamage", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_RuinsWindCharge_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_RuinsWindCharge_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_RuinsWindCharge_distance", 0);

        }
        // Clears all six drought fireball keys.
        if (caster.getPersistentData().m_128423_("jerotesvillage_DroughtFireball") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_DroughtFireball", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_DroughtFireball_spellLevelDamage", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_DroughtFireball_spellLevelFireTime", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_DroughtFireball_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_DroughtFireball_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_DroughtFireball_distance", 0);

        }
        // Clears the magic missile's counter, accuracy, count and distance.
        if (caster.getPersistentData().m_128423_("jerotesvillage_MagicMissile") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_MagicMissile", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_MagicMissile_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_MagicMissile_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_MagicMissile_distance", 0);

        }
        // Clears the sediment missile's counter, accuracy, count and distance.
        if (caster.getPersistentData().m_128423_("jerotesvillage_SedimentMissile") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_SedimentMissile", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_SedimentMissile_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_SedimentMissile_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_SedimentMissile_distance", 0);

        }
        // Clears the arcane light spot's counter, both effect values, accuracy, count and
        // distance.
        if (caster.getPersistentData().m_128423_("jerotesvillage_ArcaneLightSpot") != null) {
            caster.getPersistentData().
                    m_128347_("jerotesvillage_ArcaneLightSpot", 0);
            caster.getPersistentData().
                    m_128347_("jerotesvillage_ArcaneLightSpot_spellLevelMainEffectTime", 0);
            caster.getPersistentData().
                    m_128347_("jerotesvillage_ArcaneLightSpot_spellLevelMainEffectLevel", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_ArcaneLightSpot_spellLevelAccuracy", 0);
            caster.getPersistentData().
                    m_128405_("jerotesvillage_ArcaneLightSpot_count", 0);
            caster.getPersistentData().
                    m_128350_("jerotesvillage_ArcaneLightSpot_distance", 0);

        }

    }
}
