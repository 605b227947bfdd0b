package com.braviren.jerotesvillage.event;

import java.util.List;
import java.util.function.BiFunction;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SecreteFireOilBombEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SerponFireballEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SmokeMissileEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.BitterColdIceSpikeEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.ElasticLightBallEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.IceRockThrowEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.Ray.WormThunderstormEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The spells of this mod's casters (hags, wizards, bosses, elites), as plain static actions: each
 * takes its caster, usually a target, and its numbers (levels, damage, counts, ranges). The
 * spells SpellUseEvent fires (serpon flames, frostbite, bulge bullets, drought fireballs, wind
 * charges, eye discs, magic and sediment missiles, arcane light spots) write their counter and
 * numbers into the caster's persistent data; the other shooting spells make their spell entity at
 * once; the rest hurt their target with magic from the caster (so magic resistance applies) and
 * add the effect the spell is named for; healing and absorption spells heal; summoning spells call up the
 * mobs they name (when those mobs are registered); helping spells strengthen the caster's allies.
 * Every action is server side: on a client level a spell does nothing.
 */
public class SpellEvent {

    // ------------------------------------------------------------------ helpers

    private static boolean server(Entity caster) {
        // A null caster counts as not server side, so every spell that checks this first also
        // accepts a null caster. A level that is not a ServerLevel makes the spell do nothing.
        return caster != null && caster.m_9236_() instanceof ServerLevel;
    }

    /** A magic hit of the caster on the target; returns whether it hurt. */
    private static boolean magicHit(LivingEntity caster, LivingEntity target, float damage) {
        // Every refusal returns false before a damage source is built: a null target, damage of
        // zero or less, the caster itself, or a target whose m_6084_() is false. Callers that add
        // an effect only after a hit therefore add nothing when the damage rounds to zero.
        if (!server(caster) || target == null || damage <= 0 || target == caster || !target.m_6084_()) return false;
        // This veto is shared with enemiesAround. A target named directly is still checked here,
        // because it may never have been through that filter.
        if (BravirenVillageEntity.FindCanNotAttack(caster, target)) return false;
        // The caster is passed as both arguments, so the source comes from the caster itself even
        // when the spell travels as a projectile.
        DamageSource source = caster.m_269291_().m_269104_(caster, caster);
        // The result of m_6469_ is returned so that callers can tie their follow-up effects to an
        // actual hit.
        return target.m_6469_(source, damage);
    }

    /**
     * Durations are given in seconds and levels start at 1. For example, 6 seconds at level 2
     * becomes 120 ticks at amplifier 1. A level of 0 or below becomes amplifier 0, and zero or
     * negative seconds adds nothing.
     */
    private static void effect(LivingEntity target, MobEffect effect, int seconds, int level) {
        if (target == null || effect == null || seconds <= 0) return;
        target.m_147207_(new MobEffectInstance(effect, seconds * 20, Math.max(0, level - 1)), null);
    }

    /** The living entities within radius of the caster that it may attack. */
    private static List<LivingEntity> enemiesAround(LivingEntity caster, double radius) {
        // The search is centred on the caster's box, so a spell aimed at a far target only finds
        // enemies within radius of the caster.
        List<LivingEntity> list = caster.m_9236_().m_45976_(LivingEntity.class, caster.m_20191_().m_82400_(radius));
        // The faction check applies only when both sides are Mob. Players and other non-Mob
        // entities are kept unless FindCanNotAttack excludes them.
        list.removeIf(e -> e == null || e == caster || !e.m_6084_() || BravirenVillageEntity.FindCanNotAttack(caster, e)
                || caster instanceof Mob mob && e instanceof Mob other && BravirenVillageEntity.isFaction(mob, other));
        return list;
    }

    /** The caster's allies (same faction or team) within radius, not the caster. */
    private static List<LivingEntity> alliesAround(LivingEntity caster, double radius) {
        List<LivingEntity> list = caster.m_9236_().m_45976_(LivingEntity.class, caster.m_20191_().m_82400_(radius));
        // An entity is kept as an ally when either m_7307_ or isFaction holds. The caster itself
        // is always removed, so spells that should also help the caster must do that separately.
        list.removeIf(e -> e == null || e == caster || !e.m_6084_() || !(caster.m_7307_(e) || BravirenVillageEntity.isFaction(caster, e)));
        return list;
    }

    /** Calls up count mobs of the mod's type id around the caster; they take up the caster's target. */
    private static int summon(LivingEntity caster, String id, int count, int radius) {
        // With no count, or off the server, nothing is looked up and 0 is returned.
        if (!server(caster) || count <= 0) return 0;
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("jerotesvillage", id));
        // An id the registry does not know makes the spell summon nothing and return 0, without
        // failing.
        if (type == null) return 0;
        int made = 0;
        for (int i = 0; i < count; i++) {
            Entity entity = type.m_20615_(caster.m_9236_());
            // A type that yields no entity is skipped, so the return value can be lower than
            // count.
            if (entity == null) continue;
            double x = caster.m_20185_() + BravirenVillageEntity.randomReach(caster.m_217043_(), -radius, radius);
            double z = caster.m_20189_() + BravirenVillageEntity.randomReach(caster.m_217043_(), -radius, radius);
            // Each mob lands at the caster's height with a random x and z offset of up to radius.
            // No check is made that the spot is free.
            entity.m_7678_(x, caster.m_20186_(), z, caster.m_146908_(), 0.0F);
            // The caster's target is handed over before the mob is added to the level, so the mob
            // joins already aimed at the caster's enemy.
            if (entity instanceof Mob mob && caster instanceof Mob casterMob && casterMob.m_5448_() != null) mob.m_6710_(casterMob.m_5448_());
            caster.m_9236_().m_7967_(entity);
            made++;
        }
        return made;
    }

    /**
     * The push is horizontal, away from the caster, plus a fixed upward part. For example, dx 3
     * and dz 4 give length 5, so strength 1 adds (0.6, up, 0.8).
     */
    private static void push(LivingEntity from, LivingEntity target, double strength, double up) {
        if (target == null) return;
        double dx = target.m_20185_() - from.m_20185_();
        double dz = target.m_20189_() - from.m_20189_();
        double length = Math.sqrt(dx * dx + dz * dz);
        // A target almost straight above or below the caster has no horizontal direction.
        // Returning here avoids dividing by a near-zero length.
        if (length < 1.0E-4D) return;
        Vec3 motion = target.m_20184_();
        Vec3 add = new Vec3(dx / length * strength, up, dz / length * strength);
        // The push is added to the target's current motion rather than replacing it, so repeated
        // pushes stack.
        target.m_20256_(motion == null ? add : motion.m_82549_(add));
        target.f_19864_ = true;
    }

    /**
     * Starts a spell that SpellUseEvent fires: its counter (ticks; it fires a volley on each
     * multiple of the spell's step as the counter goes down) and each volley's accuracy, count and
     * fan distance go into the caster's persistent data under "jerotesvillage_<spell>". Returns
     * that data for the spell's own keys.
     */
    private static CompoundTag drive(LivingEntity caster, String spell, int counter, float accuracy, int count, float distance) {
        // Casting the same spell again overwrites its counter and numbers, restarting it rather
        // than queuing a second run.
        CompoundTag data = caster.getPersistentData();
        String key = "jerotesvillage_" + spell;
        // The counter is in ticks, already multiplied by the spell's step. For example, 4 volleys
        // at one each 3 ticks store 12.
        data.m_128347_(key, counter);
        data.m_128350_(key + "_spellLevelAccuracy", accuracy);
        data.m_128405_(key + "_count", count);
        data.m_128350_(key + "_distance", distance);
        // The same tag is returned so that each spell can add its own keys under the same prefix.
        return data;
    }

    /**
     * Fires count spell projectiles from the caster's chest at the target, as SpellUseEvent fires
     * its volleys: the caster faces the target, and the shots fan out distance degrees apart. make
     * builds one from the level and the way to the target.
     */
    public static void fire(LivingEntity caster, LivingEntity target, int count, float distance, float accuracy, float speed, BiFunction<ServerLevel, Vec3, ? extends Projectile> make) {
        // count of zero or less fires nothing. make must not return null, because the shot is used
        // without a check.
        if (!server(caster) || target == null) return;
        ServerLevel level = (ServerLevel) caster.m_9236_();
        // The caster is turned first, because the loop reads the caster's rotation to aim every
        // shot.
        if (caster instanceof Mob mob) mob.m_21391_(target, 360.0F, 360.0F);
        // The way runs from the caster at height 0.7 to the target at 0.5, the same height the
        // shot is placed at below.
        Vec3 to = new Vec3(target.m_20185_() - caster.m_20185_(), target.m_20227_(0.5D) - caster.m_20227_(0.7D), target.m_20189_() - caster.m_20189_());
        for (int i = 0; i < count; i++) {
            Projectile shot = make.apply(level, to);
            shot.m_6034_(caster.m_20185_(), caster.m_20227_(0.7D), caster.m_20189_());
            // The fan is centred on the caster's facing. For example, count 3 and distance 10 give
            // yaw offsets of -10, 0 and +10. A count of 1 shoots straight ahead.
            shot.m_37251_(caster, caster.m_146909_(), caster.m_146908_() - (count - 1) * distance / 2.0F + i * distance, 0.0F, speed, accuracy);
            shot.m_5602_(caster);
            level.m_7967_(shot);
        }
    }

    // ------------------------------------------------------------------ healing and absorbing

    /** Heals the caster by 1d8 per level (at least the level). */
    public static void CureWounds(LivingEntity caster, int level) {
        // One d8 is rolled per level. For example, level 3 heals 3 to 24. A level of zero or less
        // heals nothing.
        if (!server(caster) || level <= 0) return;
        int heal = 0;
        for (int i = 0; i < level; i++) heal += BravirenVillageEntity.randomReach(caster.m_217043_(), 1, 8);
        caster.m_5634_(heal);
    }

    /**
     * Absorbs fire: the entity heals percentage % of the fire damage amount, at most once every
     * seconds (its "jerotesvillage_FireAbsorption" counter, which SpellUseEvent counts down by a
     * tick). Returns whether it healed.
     */
    public static boolean FireAbsorption(LivingEntity entity, float amount, double percentage, float seconds) {
        return absorb(entity, "FireAbsorption", amount, percentage, seconds);
    }

    /** As FireAbsorption, for cold (freezing) damage. */
    public static boolean FreezeAbsorption(LivingEntity entity, float amount, double percentage, float seconds) {
        return absorb(entity, "FreezeAbsorption", amount, percentage, seconds);
    }

    /** As FireAbsorption, for lightning damage. */
    public static boolean LightningAbsorption(LivingEntity entity, float amount, double percentage, float seconds) {
        return absorb(entity, "LightningAbsorption", amount, percentage, seconds);
    }

    private static boolean absorb(LivingEntity entity, String spell, float amount, double percentage, float seconds) {
        // With no damage or no percentage, the cooldown is neither checked nor started.
        if (entity == null || amount <= 0 || percentage <= 0) return false;
        CompoundTag data = entity.getPersistentData();
        // While the counter is above zero, the call is refused and the counter is left unchanged.
        if (data.m_128459_("jerotesvillage_" + spell) > 0) return false;
        // The cooldown starts before the heal, in ticks. For example, 2.5 seconds gives 50. Zero
        // or negative seconds stores no cooldown.
        data.m_128347_("jerotesvillage_" + spell, seconds * 20.0D);
        // percentage is out of 100. For example, 10 damage at 50 heals 5.
        float heal = (float) (amount * percentage / 100.0D);
        entity.m_5634_(heal);
        return heal > 0;
    }

    /**
     * Counters a spell hitting the caster: magic damage may be countered (returns true, nothing
     * is taken). The higher the damage against the caster's range [minLevel, maxLevel], the less
     * likely: below minLevel with chance highChance, above maxLevel never, between with lowChance.
     */
    public static boolean Counterspell(LivingEntity caster, DamageSource source, float amount, int minLevel, int maxLevel, float lowChance, float highChance) {
        // Only sources for which MagicResistance holds can be countered. Everything else always
        // gets through.
        if (caster == null || source == null || !BravirenVillageEntity.MagicResistance(source)) return false;
        float roll = caster.m_217043_().m_188501_();
        // The bounds are inclusive. If minLevel is above maxLevel, the lowChance branch can never
        // be reached.
        if (amount <= minLevel) return roll < highChance;
        if (amount <= maxLevel) return roll < lowChance;
        return false;
    }

    // ------------------------------------------------------------------ curses and rays

    /** Bestow curse: the target is weakened and slowed for a minute. */
    public static void BestowCurse(LivingEntity caster, LivingEntity target, int level, int seconds, int count) {
        BestowCurse(caster, target, level, seconds, 1.0F, count, false);
    }

    public static void BestowCurse(LivingEntity caster, LivingEntity target, int level, int seconds, float speed, int count, boolean noHit) {
        if (!server(caster) || target == null) return;
        // The effects come before the hit and do not depend on it, so they land even when the hit
        // is refused. Their length is a fixed 60 seconds.
        effect(target, MobEffects.f_19613_, 60, level);
        effect(target, MobEffects.f_19597_, 60, 1);
        // The damage equals level.
        if (!noHit) magicHit(caster, target, level);
    }

    /** Eyebite: the target is blinded and sickened. */
    public static void Eyebite(LivingEntity caster, LivingEntity target, int level, int seconds, int count) {
        Eyebite(caster, target, level, seconds, 1.0F, count, false);
    }

    public static void Eyebite(LivingEntity caster, LivingEntity target, int level, int seconds, float speed, int count, boolean noHit) {
        if (!server(caster) || target == null) return;
        // Both effects last at least 3 seconds.
        effect(target, MobEffects.f_19610_, Math.max(3, seconds), 1);
        effect(target, MobEffects.f_19604_, Math.max(3, seconds), 1);
        if (!noHit) magicHit(caster, target, level);
    }

    /** Hold person: the target cannot move or jump for a while. */
    public static void HoldPerson(LivingEntity caster, LivingEntity target, int level, int seconds, int duration) {
        HoldPerson(caster, target, level, seconds, 1.0F, duration, false);
    }

    public static void HoldPerson(LivingEntity caster, LivingEntity target, int level, int seconds, float speed, int duration, boolean noHit) {
        // Only targets that targetHumanoid accepts are held. Others are untouched, and no damage
        // is dealt.
        if (!server(caster) || target == null || !BravirenVillageEntity.targetHumanoid(target)) return;
        // Each unit of duration is 2 seconds, with 2 seconds at least. Level 10 gives amplifier 9.
        effect(target, MobEffects.f_19597_, Math.max(2, duration * 2), 10);
        effect(target, MobEffects.f_19599_, Math.max(2, duration * 2), 3);
    }

    /** Phantasmal killer: the target is frightened (weakness, slowness) and takes psychic damage, 1d10 per level. */
    public static void PhantasmalKiller(LivingEntity caster, LivingEntity target, int level, int seconds, int damageLevel, int count) {
        PhantasmalKiller(caster, target, level, seconds, damageLevel, 1.0F, count, false);
    }

    public static void PhantasmalKiller(LivingEntity caster, LivingEntity target, int level, int seconds, int damageLevel, float speed, int count, boolean noHit) {
        if (!server(caster) || target == null) return;
        effect(target, MobEffects.f_19613_, Math.max(3, seconds), 1);
        effect(target, MobEffects.f_19597_, Math.max(3, seconds), 1);
        float damage = 0;
        // One d10 is rolled per damageLevel. With a damageLevel of 0 the damage is 0, so the hit
        // is refused and only the effects remain.
        for (int i = 0; i < damageLevel; i++) damage += BravirenVillageEntity.randomReach(caster.m_217043_(), 1, 10);
        magicHit(caster, target, damage);
    }

    /** Vicious mockery: 1d4 psychic damage per level and the target's next attacks are weaker. */
    public static void ViciousMockery(LivingEntity caster, LivingEntity target, int level, int count) {
        ViciousMockery(caster, target, level, 1.0F, count, false);
    }

    public static void ViciousMockery(LivingEntity caster, LivingEntity target, int level, float speed, int count, boolean noHit) {
        if (!server(caster) || target == null) return;
        float damage = 0;
        // At least one d4 is rolled, even at level 0.
        for (int i = 0; i < Math.max(1, level); i++) damage += BravirenVillageEntity.randomReach(caster.m_217043_(), 1, 4);
        // Weakness is given only if the mockery actually hurt.
        if (magicHit(caster, target, damage)) effect(target, MobEffects.f_19613_, 6, 1);
    }

    /** Ray of sickness: poison damage and poison. */
    public static void RayofSickness(LivingEntity caster, LivingEntity target, int level, int damage, int seconds, float inaccuracy, int count, float speed, boolean noHit) {
        if (!server(caster) || target == null) return;
        // Poison is given only on a hit. Damage of 0 or less therefore gives no poison either.
        if (magicHit(caster, target, damage)) effect(target, MobEffects.f_19614_, Math.max(1, seconds), level);
    }

    /** Ray of enfeeblement: the target deals less damage (weakness) for a while. */
    public static void RayofEnfeeblement(LivingEntity caster, LivingEntity target, int seconds, int level, float inaccuracy, int count, float speed, boolean noHit) {
        if (!server(caster) || target == null) return;
        effect(target, MobEffects.f_19613_, Math.max(1, seconds), level);
    }

    // ------------------------------------------------------------------ bolts, missiles, bombs

    /** Lightning bolt: 1d8 lightning damage per level. */
    public static void LightningBolt(LivingEntity caster, LivingEntity target, int level, float inaccuracy, int count, float speed, boolean noHit) {
        if (!server(caster) || target == null) return;
        float damage = 0;
        // At least one d8 is rolled, even at level 0.
        for (int i = 0; i < Math.max(1, level); i++) damage += BravirenVillageEntity.randomReach(caster.m_217043_(), 1, 8);
        magicHit(caster, target, damage);
    }
    /**
     * Magic missile: times volleys (one each 3 ticks) of count darts fanned distance degrees
     * apart, homing on the target; SpellUseEvent fires them.
     */
    public static void MagicMissile(LivingEntity caster, LivingEntity target, float accuracy, int count, int distance, int times, boolean noHit) {
        if (!server(caster) || target == null) return;
        // One volley every 3 ticks, so 5 volleys store 15. The target's m_20148_() goes with it so
        // that the volleys can keep homing.
        drive(caster, "MagicMissile", 3 * times, accuracy, count, distance).m_128362_("jerotesvillage_MagicMissile_target", target.m_20148_());
    }
    /**
     * Arcane light spot: times volleys (one each 3 ticks) of count spots homing on the target;
     * what one hits glows for seconds at effectLevel. SpellUseEvent fires them.
     */
    public static void ArcaneLightSpot(LivingEntity caster, LivingEntity target, int seconds, int effectLevel, int accuracy, int count, float distance, int times, boolean noHit) {
        if (!server(caster) || target == null) return;
        CompoundTag data = drive(caster, "ArcaneLightSpot", 3 * times, accuracy, count, distance);
        data.m_128405_("jerotesvillage_ArcaneLightSpot_spellLevelMainEffectTime", seconds);
        data.m_128405_("jerotesvillage_ArcaneLightSpot_spellLevelMainEffectLevel", effectLevel);
        data.m_128362_("jerotesvillage_ArcaneLightSpot_target", target.m_20148_());
    }
    /** Elastic light ball: count balls of light thrown at the target (damage level, glowing seconds at effectLevel). */
    public static void ElasticLightBall(LivingEntity caster, LivingEntity target, int damage, int seconds, int effectLevel, float speed, int accuracy, int count, float distance, boolean noHit) {
        // A thrown ball is built without the way to the target and is aimed only by fire's own
        // call.
        fire(caster, target, count, distance, accuracy, speed, (level, to) -> new ElasticLightBallEntity(damage, seconds, effectLevel, level, caster));
    }

    /** Radiant bomb: radiant damage to the target and the enemies within radius of it. */
    public static void RadiantBomb(LivingEntity caster, LivingEntity target, int level, float radius, int damage, int count, int a, int b, float speed, boolean noHit) {
        if (!server(caster) || target == null) return;
        // The target takes the full damage directly, whether or not it lies near the caster.
        magicHit(caster, target, damage);
        // The splash only finds enemies within 32 of the caster. One near the target but farther
        // than 32 from the caster is missed.
        for (LivingEntity other : enemiesAround(caster, 32.0D)) {
            // The distance is compared squared, against radius squared. For example, a radius of 3
            // means 9. Splashed enemies take half damage.
            if (other != target && other.m_20280_(target) <= radius * radius) magicHit(caster, other, damage / 2.0F);
        }
    }
    /** Sediment missile: as the magic missile, with sediment missiles. */
    public static void SedimentMissile(LivingEntity caster, LivingEntity target, int accuracy, int count, int distance, int times, boolean noHit) {
        if (!server(caster) || target == null) return;
        drive(caster, "SedimentMissile", 3 * times, accuracy, count, distance).m_128362_("jerotesvillage_SedimentMissile_target", target.m_20148_());
    }
    /**
     * Smoke missile: count missiles at the target (damage level); what one hits is blinded
     * (mainSeconds at mainLevel) and poisoned (otherSeconds at otherLevel), under height clouds.
     */
    public static void SmokeMissile(LivingEntity caster, LivingEntity target, int damage, int mainSeconds, int mainLevel, int otherSeconds, int otherLevel, int height, float accuracy, int count, float distance, boolean noHit) {
        fire(caster, target, count, distance, accuracy, 1.0F, (level, to) -> new SmokeMissileEntity(damage, mainSeconds, mainLevel, otherSeconds, otherLevel, height, level, caster, to.f_82479_, to.f_82480_, to.f_82481_));
    }
    /** Secrete fire oil bomb: count bombs at the target (damage level); they burn fireSeconds and explode with power explode. */
    public static void SecreteFireOilBomb(LivingEntity caster, LivingEntity target, int damage, int fireSeconds, float explode, float accuracy, int count, float distance, boolean noHit) {
        fire(caster, target, count, distance, accuracy, 1.0F, (level, to) -> new SecreteFireOilBombEntity(damage, fireSeconds, explode, level, caster, to.f_82479_, to.f_82480_, to.f_82481_));
    }
    /** Serpon fireball: count fireballs at the target (damage level); they burn fireSeconds and explode with power explode. */
    public static void SerponFireball(LivingEntity caster, LivingEntity target, int damage, int fireSeconds, float explode, float accuracy, int count, float distance, boolean noHit) {
        fire(caster, target, count, distance, accuracy, 1.0F, (level, to) -> new SerponFireballEntity(damage, fireSeconds, explode, level, caster, to.f_82479_, to.f_82480_, to.f_82481_));
    }
    /**
     * Serpon flames: for time ticks, each 3 ticks a spray of count flames fanned distance degrees
     * apart (damage level, burning fireSeconds); SpellUseEvent fires them.
     */
    public static void SerponFlames(LivingEntity caster, LivingEntity target, int damage, int fireSeconds, float accuracy, int count, float distance, int time, boolean noHit, boolean self) {
        if (!server(caster)) return;
        // This spell needs no target. It only arms the counter, with time used directly as ticks.
        CompoundTag data = drive(caster, "SerponFlames", time, accuracy, count, distance);
        data.m_128405_("jerotesvillage_SerponFlames_spellLevelDamage", damage);
        data.m_128405_("jerotesvillage_SerponFlames_spellLevelFireTime", fireSeconds);
    }
    /** Bitter cold frostbite: as the serpon flames, with frostbite that freezes (freezeLevel). */
    public static void BitterColdFrostbite(LivingEntity caster, LivingEntity target, int damage, int freezeLevel, float accuracy, int count, float distance, int time, boolean noHit, boolean self) {
        if (!server(caster)) return;
        CompoundTag data = drive(caster, "BitterColdFrostbite", time, accuracy, count, distance);
        data.m_128405_("jerotesvillage_BitterColdFrostbite_spellLevelDamage", damage);
        // This uses the serpon flames key layout, so freezeLevel is stored under the
        // _spellLevelFireTime key.
        data.m_128405_("jerotesvillage_BitterColdFrostbite_spellLevelFireTime", freezeLevel);
    }

    /** Bulge bullet: times volleys (one each 5 ticks) of count bullets (damage level); SpellUseEvent fires them. */
    public static void BulgeBullet(LivingEntity caster, int damage, float accuracy, int count, float distance, int times) {
        if (!server(caster)) return;
        // One volley every 5 ticks, so 3 volleys store 15.
        drive(caster, "BulgeBullet", 5 * times, accuracy, count, distance).m_128405_("jerotesvillage_BulgeBullet_spellLevelDamage", damage);
    }

    /** Drought fireball: times volleys (one each 5 ticks) of count fireballs (damage level, burning fireSeconds); SpellUseEvent fires them. */
    public static boolean DroughtFireball(LivingEntity caster, int damage, int fireSeconds, float accuracy, int count, float distance, int times) {
        // Returns true only when the spell was started, that is, on the server.
        if (!server(caster)) return false;
        CompoundTag data = drive(caster, "DroughtFireball", 5 * times, accuracy, count, distance);
        data.m_128405_("jerotesvillage_DroughtFireball_spellLevelDamage", damage);
        data.m_128405_("jerotesvillage_DroughtFireball_spellLevelFireTime", fireSeconds);
        return true;
    }

    /** Ruins wind charge: times volleys (one each 5 ticks) of count wind charges (damage level); SpellUseEvent fires them. */
    public static boolean RuinsWindCharge(LivingEntity caster, int damage, float accuracy, int count, float distance, int times) {
        if (!server(caster)) return false;
        drive(caster, "RuinsWindCharge", 5 * times, accuracy, count, distance).m_128405_("jerotesvillage_RuinsWindCharge_spellLevelDamage", damage);
        return true;
    }

    /** Eye disc shoot: times volleys (one each 2 ticks) of count discs; SpellUseEvent fires them. */
    public static boolean EyeDiscShoot(LivingEntity caster, float accuracy, int count, float distance, int times) {
        if (!server(caster)) return false;
        // One volley every 2 ticks, so 4 volleys store 8.
        drive(caster, "EyeDiscShoot", 2 * times, accuracy, count, distance);
        return true;
    }
    /** Bitter cold ice spike: count spikes of ice thrown at the target (damage level, freezeLevel). */
    public static void BitterColdIceSpike(LivingEntity caster, LivingEntity target, int damage, int freezeLevel, float speed, int accuracy, int count, int distance, boolean noHit) {
        fire(caster, target, count, distance, accuracy, speed, (level, to) -> new BitterColdIceSpikeEntity(damage, freezeLevel, level, caster));
    }
    /** Ice rock throw: count blocks of ice thrown at the target (damage level, freezeLevel). */
    public static void IceRockThrow(LivingEntity caster, LivingEntity target, int damage, int freezeLevel, float speed, float accuracy, int count, float distance, boolean noHit) {
        fire(caster, target, count, distance, accuracy, speed, (level, to) -> new IceRockThrowEntity(damage, freezeLevel, level, caster));
    }

    /** Predation toothed flower shoot: the flower spits at its target. */
    public static void PredationToothedFlowerShoot(LivingEntity caster, LivingEntity target, float inaccuracy, int count, float extraDamage, boolean noHit, boolean poison) {
        if (!server(caster) || target == null) return;
        // The base damage is 2 plus extraDamage. Poison follows only if the spit hurt and poison
        // is set.
        if (magicHit(caster, target, 2.0F + extraDamage) && poison) effect(target, MobEffects.f_19614_, 3, 1);
    }

    /** Zsiein sonic: a sonic blast at the target (or around the caster when target is the caster). */
    public static void ZsieinSonic(LivingEntity caster, LivingEntity target, int extraDamage, int count, int inaccuracy, boolean around) {
        if (!server(caster)) return;
        // The blast goes around the caster when asked, or when there is no real single target.
        if (around || target == null || target == caster) {
            for (LivingEntity other : enemiesAround(caster, 6.0D)) {
                // Zsiein are spared by type, even when they count as enemies.
                if (!BravirenVillageEntity.isZsiein(other.m_6095_())) magicHit(caster, other, 6.0F + extraDamage);
            }
        } else {
            // A single aimed blast deals 8 base damage, against 6 for each enemy when it goes
            // around.
            magicHit(caster, target, 8.0F + extraDamage);
        }
    }

    /** Worm thunderstorm: count rays of lightning at the target (damage level), each leaping on to those near what it strikes. */
    public static void WormThunderstorm(LivingEntity caster, LivingEntity target, int damage, int accuracy, int count, int distance, boolean noHit) {
        fire(caster, target, count, distance, accuracy, 1.0F, (level, to) -> new WormThunderstormEntity(damage, level, caster, to.f_82479_, to.f_82480_, to.f_82481_));
    }

    /** The chain of the worm thunderstorm: from one struck entity the lightning jumps to the next. */
    public static void WormThunderstormChainLightning(LivingEntity caster, LivingEntity next, LivingEntity from, int level, float extraDamage, int count) {
        // A jump back to the entity it came from, or to the caster, is refused, so the chain
        // cannot loop between two entities.
        if (caster == null || next == null || next == from || next == caster) return;
        float damage = extraDamage;
        // The damage is extraDamage plus at least one d6.
        for (int i = 0; i < Math.max(1, level); i++) damage += BravirenVillageEntity.randomReach(caster.m_217043_(), 1, 6);
        magicHit(caster, next, damage);
    }

    /** Discharge: lightning to the target and every enemy within radius of the caster. */
    public static void Discharge(LivingEntity caster, LivingEntity target, int damage, int radius, int seconds) {
        if (!server(caster)) return;
        for (LivingEntity other : enemiesAround(caster, radius)) {
            // Only an enemy within radius of the caster is hit. The target takes full damage and
            // the others half, and slowness follows a hit only.
            if (magicHit(caster, other, other == target ? damage : damage / 2.0F)) effect(other, MobEffects.f_19597_, Math.max(1, seconds), 1);
        }
    }

    // ------------------------------------------------------------------ breaths, clouds, quakes

    /** The Corrosiver's breath: count puffs of cold, corrosive breath at the target: cold damage, slowness and weakness. */
    public static void CorrosiverBreath(LivingEntity caster, LivingEntity target, int damageLevel, int slowLevel, int weakLevel, int a, int b, int c, int count, int seconds, boolean self) {
        if (!server(caster) || target == null) return;
        // The damage is 2 per damageLevel, at least 2. The effects follow only on a hit.
        if (magicHit(caster, target, 2.0F * Math.max(1, damageLevel))) {
            effect(target, MobEffects.f_19597_, seconds, slowLevel);
            effect(target, MobEffects.f_19613_, seconds, weakLevel);
            // This only raises the value to at least 140 and never lowers a higher one.
            target.m_146917_(Math.max(target.m_146888_(), 140));
        }
    }

    /** Poison breath: poison damage and poison to the target and the enemies near it. */
    public static void PoisonBreath(LivingEntity caster, LivingEntity target, int damage, int range, int poisonLevel, int seconds, float inaccuracy, int count, float radius, boolean self) {
        if (!server(caster) || target == null) return;
        // Enemies must be within range of the caster. Among them, the target and those within
        // radius of it are hit. A target out of range is spared.
        for (LivingEntity other : enemiesAround(caster, range)) {
            if (other == target || other.m_20280_(target) <= radius * radius) {
                if (magicHit(caster, other, damage)) effect(other, MobEffects.f_19614_, seconds, poisonLevel);
            }
        }
    }

    /** Corrosive snow cloud: the enemies within radius freeze and their armor corrodes (weakness, slowness). */
    public static void CorrosiveSnowCloud(LivingEntity caster, LivingEntity target, int seconds, int slowLevel, int weakLevel, int damage, int radius) {
        if (!server(caster) || target == null) return;
        for (LivingEntity other : enemiesAround(caster, 32.0D)) {
            if (other == target || other.m_20280_(target) <= radius * radius) {
                // Slowness and weakness are added whether or not this hit lands.
                magicHit(caster, other, damage);
                effect(other, MobEffects.f_19597_, seconds, slowLevel);
                effect(other, MobEffects.f_19613_, seconds, weakLevel);
            }
        }
    }

    /** Bitter cold windcaller: a cold wind pushes and chills the enemies within range. */
    public static void BitterColdWindcaller(LivingEntity caster, LivingEntity target, int level, int seconds, int strength, int range) {
        // The short form deals 1 damage and uses level as the slowness level.
        BitterColdWindcaller(caster, target, level, seconds, strength, 1, level, range);
    }

    public static void BitterColdWindcaller(LivingEntity caster, LivingEntity target, int level, int seconds, int strength, int damage, int slowLevel, int range) {
        if (!server(caster)) return;
        for (LivingEntity other : enemiesAround(caster, range)) {
            magicHit(caster, other, damage);
            effect(other, MobEffects.f_19597_, seconds, slowLevel);
            // strength is in tenths. For example, 5 pushes by 0.5.
            push(caster, other, strength / 10.0D, 0.1D);
        }
    }

    /** Earthquake: the ground shakes; the enemies on the ground within range take damage. */
    public static void EarthQuake(LivingEntity caster, int damage, int range) {
        if (!server(caster)) return;
        for (LivingEntity other : enemiesAround(caster, range)) {
            // Only enemies for which m_20096_() holds take damage. The others are spared.
            if (other.m_20096_()) magicHit(caster, other, damage);
        }
    }

    /** Earthquake kick: a stomp; enemies within radius take damage and are thrown up and away. */
    public static void EarthquakeKick(LivingEntity caster, int damage, int radius, int a, int b) {
        if (!server(caster)) return;
        for (LivingEntity other : enemiesAround(caster, radius)) {
            if (magicHit(caster, other, damage)) push(caster, other, 0.8D, 0.4D);
        }
    }

    /** Thorn spike: thorns burst from the ground under the target. */
    public static void ThornSpike(LivingEntity caster, LivingEntity target, int damage, float radius) {
        if (!server(caster) || target == null) return;
        for (LivingEntity other : enemiesAround(caster, 32.0D)) {
            if (other == target || other.m_20280_(target) <= radius * radius) magicHit(caster, other, damage);
        }
    }

    /** Intense bombing: bombs fall around the caster; each enemy within range takes level bombs of damage. */
    public static void IntenseBombing(LivingEntity caster, int level, int range, float damage) {
        if (!server(caster)) return;
        // Each level is one bomb's worth of damage, at least one. For example, level 3 at 4 damage
        // deals 12.
        for (LivingEntity other : enemiesAround(caster, range)) magicHit(caster, other, damage * Math.max(1, level));
    }

    /** Push force: the target is thrown away from the caster and hurt. */
    public static void PushForce(LivingEntity caster, LivingEntity target, int level, int damage, float strength, int a, float up, float inaccuracy, int count, float speed, boolean noHit) {
        if (!server(caster) || target == null) return;
        magicHit(caster, target, damage);
        // The lift is a third of up.
        push(caster, target, strength, up / 3.0F);
    }

    /** Floating force: the enemies within range float up (levitation). */
    public static void FloatingForce(LivingEntity caster, int level, int range) {
        // The default of level × 5 seconds is divided by 5 again below, so the levitation lasts
        // level seconds. For example, level 2 lasts 2 seconds.
        FloatingForce(caster, level, range, level * 5);
    }

    public static void FloatingForce(LivingEntity caster, int level, int range, int seconds) {
        if (!server(caster)) return;
        for (LivingEntity other : enemiesAround(caster, range)) effect(other, MobEffects.f_19620_, Math.max(1, seconds / 5), level);
    }

    /** Gravity force: the enemies within range are pressed down (slowness, no jumping). */
    public static void GravityForce(LivingEntity caster, int level, int range) {
        GravityForce(caster, level, range, level * 5);
    }

    public static void GravityForce(LivingEntity caster, int level, int range, int seconds) {
        if (!server(caster)) return;
        for (LivingEntity other : enemiesAround(caster, range)) {
            // level + 1 makes the amplifier equal to level.
            effect(other, MobEffects.f_19597_, Math.max(1, seconds), level + 1);
            // This replaces the enemy's motion rather than adding to it, unlike push.
            other.m_20256_(new Vec3(0.0D, -0.5D, 0.0D));
        }
    }

    /** The second rounder golem's sweep: every enemy within its reach takes the attack damage times multiple. */
    public static void SecondRounderSweep(LivingEntity caster, double attackDamage, int multiple) {
        if (!server(caster)) return;
        // The sweep's reach is m_20205_() plus 2.
        double reach = caster.m_20205_() + 2.0D;
        for (LivingEntity other : enemiesAround(caster, reach)) {
            // Only attackDamage is cast to float before it is multiplied by multiple.
            if (magicHit(caster, other, (float) attackDamage * multiple)) push(caster, other, 0.6D, 0.2D);
        }
    }

    /** Yeti deter: the yeti roars; the enemies within range are slowed and weakened. */
    public static void YetiDeter(LivingEntity caster, LivingEntity target, int level, int slowLevel, int weakLevel, int seconds) {
        if (!server(caster)) return;
        // The roar's range is a fixed 16 around the caster.
        for (LivingEntity other : enemiesAround(caster, 16.0D)) {
            effect(other, MobEffects.f_19597_, seconds, slowLevel);
            effect(other, MobEffects.f_19613_, seconds, weakLevel);
        }
    }

    // ------------------------------------------------------------------ moving

    /** Misty step: the caster teleports to a random place within range (tries tries times). */
    public static void MistyStep(LivingEntity caster, int range, int tries) {
        if (!server(caster)) return;
        // At least one try is made. Each one shifts y by up to 2 and x and z by up to range.
        for (int i = 0; i < Math.max(1, tries); i++) {
            double x = caster.m_20185_() + BravirenVillageEntity.randomReach(caster.m_217043_(), -range, range);
            double y = caster.m_20186_() + BravirenVillageEntity.randomReach(caster.m_217043_(), -2, 2);
            double z = caster.m_20189_() + BravirenVillageEntity.randomReach(caster.m_217043_(), -range, range);
            // The first place that m_20984_ accepts ends the spell. If every try fails, the caster
            // stays where it was.
            if (caster.m_20984_(x, y, z, true)) return;
        }
    }

    // ------------------------------------------------------------------ helping allies

    /** Indomitable will: the caster resists harm (resistance) and heals. */
    public static void IndomitableWill(LivingEntity caster, int level, int heal, int seconds) {
        if (!server(caster)) return;
        effect(caster, MobEffects.f_19606_, seconds, level);
        caster.m_5634_(heal);
    }

    /** Combat instruction: the caster's allies within range fight harder (strength, speed). */
    public static void CombatInstruction(LivingEntity caster, int range) {
        if (!server(caster)) return;
        for (LivingEntity ally : alliesAround(caster, range)) {
            effect(ally, MobEffects.f_19600_, 30, 1);
            effect(ally, MobEffects.f_19596_, 30, 1);
        }
    }

    /** Ominous horn: the caster's allies within range grow stronger for a while. */
    public static void OminousHorn(LivingEntity caster, int seconds, int strengthLevel, int resistSeconds, int resistLevel, int range) {
        if (!server(caster)) return;
        for (LivingEntity ally : alliesAround(caster, range)) {
            effect(ally, MobEffects.f_19600_, seconds, strengthLevel);
            effect(ally, MobEffects.f_19606_, resistSeconds, resistLevel);
        }
    }

    /** Sages (I): the caster's allies within range heal and regenerate. */
    public static void I_Sages(LivingEntity caster, int heal, int regenLevel, int seconds, int resistLevel, int range) {
        if (!server(caster)) return;
        // The caster heals separately, because alliesAround never includes it.
        caster.m_5634_(heal);
        for (LivingEntity ally : alliesAround(caster, range)) {
            ally.m_5634_(heal);
            effect(ally, MobEffects.f_19605_, seconds, regenLevel);
        }
    }

    /** Hag coven: the hags near the caster join it (they take up its target and regenerate). */
    public static void HagCoven(LivingEntity caster, int count) {
        if (!server(caster)) return;
        int joined = 0;
        for (LivingEntity ally : alliesAround(caster, 32.0D)) {
            // Only hags count towards count. Other allies are passed over, so the search can go on
            // to reach count hags.
            if (joined >= count || !BravirenVillageEntity.isHag(ally.m_6095_())) continue;
            effect(ally, MobEffects.f_19605_, 10, 1);
            if (ally instanceof Mob mob && caster instanceof Mob casterMob && casterMob.m_5448_() != null) mob.m_6710_(casterMob.m_5448_());
            joined++;
        }
    }

    /** Wonderlin call: the wonderlins near the caster take up its target and hurry (speed). */
    public static void WonderlinCall(LivingEntity caster, int level, int speedLevel, int seconds, int range) {
        if (!server(caster)) return;
        for (LivingEntity ally : alliesAround(caster, range)) {
            // Only wonderlins answer the call. Other allies are passed over.
            if (!BravirenVillageEntity.isWonderlin(ally.m_6095_())) continue;
            effect(ally, MobEffects.f_19596_, seconds, speedLevel);
            if (ally instanceof Mob mob && caster instanceof Mob casterMob && casterMob.m_5448_() != null) mob.m_6710_(casterMob.m_5448_());
        }
    }

    /** Wonderlin rush: the wonderlins within range rush (speed, strength). */
    public static void WonderlinRush(LivingEntity caster, int seconds) {
        if (!server(caster)) return;
        for (LivingEntity ally : alliesAround(caster, 32.0D)) {
            if (!BravirenVillageEntity.isWonderlin(ally.m_6095_())) continue;
            effect(ally, MobEffects.f_19596_, seconds, 2);
            effect(ally, MobEffects.f_19600_, seconds, 1);
        }
    }

    // ------------------------------------------------------------------ summoning

    /** Conjure spirve: count spirves appear around the caster. */
    public static void ConjurSpirve(LivingEntity caster, int count) {
        summon(caster, "spirve", count, 3);
    }

    /** Purple sand phantom: phantoms of purple sand appear around the target's place. */
    public static void PurpleSandPhantom(LivingEntity caster, LivingEntity target, int count, int a, int range, int level) {
        // One phantom is made for each 3 of count, at least 1. For example, 7 gives 2. They appear
        // around the caster, within 4.
        summon(caster, "purple_sand_phantom", Math.max(1, count / 3), 4);
    }

    /** Meror trap: meror traps are laid around the caster (or its target). */
    public static void MerorTrap(LivingEntity caster, LivingEntity target, int count, int range, int a, int b) {
        // One trap is made for each 4 of count, at least 1, spread over a quarter of range. For
        // example, a range of 10 spreads them within 2 of the caster.
        summon(caster, "meror_trap", Math.max(1, count / 4), Math.max(1, range / 4));
    }

    /** Bitter cold altar: an altar of bitter cold rises near the caster. */
    public static void BitterColdAltar(LivingEntity caster, int count, int level, int range) {
        // count altars are made, within 3 of the caster.
        summon(caster, "bitter_cold_altar", count, 3);
    }
}
