package com.braviren.jerotesvillage.spell;

import com.braviren.braviren.init.BravirenDamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * The mod's spells that mobs cast straight (no MagicSpell): teleports, quakes, bombs, sonic
 * blasts and summons. Each acts at once; none hurts its caster or the caster's allies.
 */
public class OtherSpellFind {
    /**
     * Only static helpers, so no instances.
     */
    private OtherSpellFind() { }

    /** The coilvine slips through its vines: who lands around the anchor (within distance when near). */
    public static void VineTeleport(LivingEntity caster, LivingEntity who, LivingEntity anchor, double distance, boolean near) {
        SpellHelp.teleportAround(caster, who, anchor, distance, near);
    }

    /**
     * The teleport stone moves who around the anchor: within distance when near, else farther
     * (between half the distance and it). The callers set the first flag only when they move the
     * target around itself; it does not change where it lands.
     */
    public static void TeleportStoneTeleport(LivingEntity caster, LivingEntity who, LivingEntity anchor, double distance, boolean aroundItself, boolean near) {
        SpellHelp.teleportAround(caster, who, anchor, distance, near);
    }

    /** A quake: each living thing on the ground within range of the caster takes the damage. */
    public static void EarthQuake(LivingEntity caster, double damage, double range) {
        // With no caster or no level, nothing happens.
        if (caster == null || caster.m_9236_() == null) {
            return;
        }
        // The box only narrows the search. The distance check then keeps those within range,
        // leaving out the caster and its allies.
        for (LivingEntity e : caster.m_9236_().m_6443_(LivingEntity.class, caster.m_20191_().m_82400_(range),
                e -> e != caster && !caster.m_7307_(e) && e.m_20096_() && e.m_20270_(caster) <= range)) {
            // Each entity is hit once, with the damage cast to float.
            e.m_6469_(com.braviren.braviren.util.AttackFind.findDamageType(caster, BravirenDamageTypes.FORCE, caster), (float) damage);
        }
    }

    /** Meror bombs burst on the target (the caster when it has none): the damage to all within radius. */
    public static void MerorBomb(LivingEntity caster, LivingEntity target, float damage, int count, float radius, boolean ignored) {
        // With no target, the burst is centred on the caster. The caster itself is still not hurt.
        SpellHelp.hurtAround(caster, target == null ? caster : target, radius, BravirenDamageTypes.FORCE, damage);
    }

    /** Bombs fall within range of the caster: each foe there takes the bomb's power plus the level. */
    public static void IntenseBombing(LivingEntity caster, int level, double range, float power) {
        // Example: power 4.0 at level 2 deals 6.0 to each.
        SpellHelp.hurtAround(caster, caster, range, BravirenDamageTypes.FORCE, power + level);
    }

    /** A sweep of the golem's sword: the damage to all within three blocks of it. */
    public static void SecondRounderSweep(LivingEntity caster, double damage, int level) {
        // A level below 1 counts as 1. Damage 3.0 deals 3.0 at level 0 and 6.0 at level 2.
        SpellHelp.hurtAround(caster, caster, 3.0D, BravirenDamageTypes.FORCE, (float) damage * Math.max(1, level));
    }

    /**
     * A sonic blast of the strength (plus the added damage) at the target; aimed at the caster
     * itself (the last flag) it bursts around it, within six blocks.
     */
    public static void ZsieinSonic(LivingEntity caster, LivingEntity target, float strength, float addDamage, int level, float unused, boolean aroundSelf) {
        // Example: strength 4, added 1 and level 2 deal 10.0 each. The radius is 6 blocks with the
        // flag, 1.5 without. With no target, the burst is centred on the caster.
        SpellHelp.hurtAround(caster, target == null ? caster : target, aroundSelf ? 6.0D : 1.5D, BravirenDamageTypes.FORCE, (strength + addDamage) * Math.max(1, level));
    }

    /** Conjures between min and max meror cubes within range of the caster. */
    public static void ConjureMerorCube(LivingEntity caster, int min, int max, double range) {
        // The range is capped at 4, so a range of 10 still spreads the cubes within 4 blocks.
        SpellHelp.summon(caster, caster, "meror_cube", min, max, Math.min(range, 4.0D));
    }

    /** The sediment lord orders sediment guards up around the target (between min and max). */
    public static void SedimentOrder(LivingEntity caster, LivingEntity target, int min, int max, double radius, double range) {
        // A missing target, or one farther away than range, moves the summons to the caster.
        Entity at = target != null && target.m_20270_(caster) <= range ? target : caster;
        SpellHelp.summon(caster, at, "sediment_guard", min, max, radius);
    }

    /** Bitter cold winds around the target: each foe within the radius takes a point of freezing a level. */
    public static void BitterColdWindcaller(LivingEntity caster, LivingEntity target, int level, int max, double radius, double range) {
        if (target != null && target.m_20270_(caster) <= range) {
            // The damage equals the level, so level 3 deals 3.0 of freezing. A missing or distant
            // target means nothing happens.
            SpellHelp.hurtAround(caster, target, radius, BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE, level);
        }
    }

    /** A rain of serpon pikes on the target: between min and max pikes, two points each, within the radius. */
    public static void RainofSerponPike(LivingEntity caster, LivingEntity target, int min, int max, double radius, double range) {
        if (target != null && target.m_20270_(caster) <= range) {
            // Each foe in the radius takes twice min, so min 3 deals 6.0.
            SpellHelp.hurtAround(caster, target, radius, BravirenDamageTypes.FORCE, 2.0F * min);
        }
    }

    /** The golem calls its sages; the project holds no sage mob, so nothing comes. */
    public static void I_Sages(LivingEntity caster, int min, int minRadius, int max, int maxRadius, double range) {
        // The summons spread within maxRadius.
        SpellHelp.summon(caster, caster, "second_rounder_sage", min, max, maxRadius);
    }

    /** Sets meror traps around the target (between min and max) within the radius. */
    public static void MerorTrap(LivingEntity caster, LivingEntity target, int min, int max, double radius, int unused) {
        // With no target, the traps go around the caster.
        SpellHelp.summon(caster, target == null ? caster : target, "meror_trap", min, max, radius);
    }
}
