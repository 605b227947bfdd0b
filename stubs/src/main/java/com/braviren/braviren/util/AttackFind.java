/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

import com.braviren.braviren.init.BravirenDamageTypes;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/** The library's attack helpers: who may be attacked, and melee hits with chosen damage and knockback. */
public class AttackFind {
    private AttackFind() { }

    /**
     * Whether attacker must not attack target: no target, itself, a dead one, one allied to it
     * (same team), its owner, or one owned by the same owner.
     */
    public static boolean FindCanNotAttack(Object attacker, Entity target) {
        if (target == null || target == attacker || !target.m_6084_()) {
            return true;
        }
        if (attacker instanceof Entity entity) {
            if (entity.m_7307_(target) || target.m_7307_(entity)) {
                return true;
            }
            LivingEntity owner = ownerOf(entity);
            if (owner != null && (owner == target || owner == ownerOf(target))) {
                return true;
            }
            return ownerOf(target) == entity;
        }
        return false;
    }

    /**
     * As FindCanNotAttack(attacker, hurt), for an entity caught while attacking another (other):
     * also spares what is allied to that other when the other is the attacker's own kind.
     */
    public static boolean FindCanNotAttack(Object attacker, LivingEntity hurt, Entity other) {
        return FindCanNotAttack(attacker, hurt) || other != null && other != hurt && hurt != null && other.m_7307_(hurt) && attacker instanceof Entity e && e.m_7307_(other);
    }

    private static LivingEntity ownerOf(Entity entity) {
        return entity instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
    }

    /** A tamed mob's choice: it does not turn on its owner nor on what its owner owns. */
    public static boolean wantsToAttack(LivingEntity mob, LivingEntity target, LivingEntity owner) {
        if (target == null || target == owner || target == mob) {
            return false;
        }
        return owner == null || ownerOf(target) != owner;
    }

    /** Whether rider may ride mount: a living one, not the mount, not a boss, not already riding. */
    public static boolean canRideAbout(PathfinderMob mount, Object unused, LivingEntity controller, Entity rider) {
        return rider instanceof LivingEntity && rider != mount && !EntityAndItemFind.isBoss(rider) && !rider.m_20159_();
    }

    /** Before a melee hit: the attacker swings its main hand. */
    public static void attackBegin(Object attacker, Entity target) {
        if (attacker instanceof LivingEntity living) {
            living.m_6674_(InteractionHand.MAIN_HAND);
        }
    }

    /**
     * A melee hit by attacker on target: damage is attackDamageMultiple times the attacker's
     * attack damage plus extraDamage; a hit that lands knocks the target back by knockback.
     * True if the target was hurt.
     */
    public static boolean attackAfter(Object attacker, Entity target, float attackDamageMultiple, float knockback, boolean extraOnly, float extraDamage) {
        if (!(attacker instanceof LivingEntity living)) {
            return false;
        }
        DamageSource source = living instanceof Player player ? living.m_269291_().m_269075_(player) : living.m_269291_().m_269333_(living);
        return hit(living, target, source, attackDamageMultiple, knockback, extraOnly, extraDamage);
    }

    /** As attackAfter, with the damage source given. */
    public static boolean attackAfterCustomDamage(Object attacker, LivingEntity target, DamageSource source, float attackDamageMultiple, float knockback, boolean extraOnly, float extraDamage) {
        return attacker instanceof LivingEntity living && hit(living, target, source, attackDamageMultiple, knockback, extraOnly, extraDamage);
    }

    /** As attackAfterCustomDamage (enchantments add nothing here either). */
    public static boolean attackAfterCustomDamageNoEnchantAbout(Mob attacker, LivingEntity target, DamageSource source, float attackDamageMultiple, float knockback, boolean extraOnly, float extraDamage) {
        return hit(attacker, target, source, attackDamageMultiple, knockback, extraOnly, extraDamage);
    }

    private static boolean hit(LivingEntity attacker, Entity target, DamageSource source, float multiple, float knockback, boolean extraOnly, float extra) {
        if (target == null) {
            return false;
        }
        float damage = (float) attacker.m_21133_(Attributes.f_22281_) * multiple + extra;
        boolean hurt = target.m_6469_(source, damage);
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                double yaw = Math.toRadians(attacker.m_146908_());
                living.m_147240_(knockback, Math.sin(yaw), -Math.cos(yaw));
            }
            attacker.m_21335_(target);
        }
        return hurt;
    }

    /** The reach of a sweeping special attack: the base reach plus part of the user's width. */
    public static float reachAttackReach(LivingEntity entity, Object stack, int reach, int chargedReach, int minReach, float widthPart) {
        return Math.max(minReach, reach + entity.m_20205_() * widthPart);
    }

    /** Whether the attacker's melee hit came from its main hand: melee hits are dealt with the main hand. */
    public static boolean MeleeDamageFromMainHandNotOffHand(LivingEntity attacker) {
        return true;
    }

    /** A damage source of the given type (a damage type key), dealt by direct for causing. */
    public static DamageSource findDamageType(Object entity, Object damageType, Object direct, Object causing) {
        return new DamageSource(damageType, direct instanceof Entity d ? d : null, causing instanceof Entity c ? c : null);
    }

    public static DamageSource findDamageType(Object entity, Object damageType, Object direct) {
        return findDamageType(entity, damageType, direct, direct);
    }

    /** Melee: dealt in person by a living attacker, not by a projectile or from afar. */
    public static boolean isMeleeDamage(DamageSource source) {
        return source != null && source.m_7639_() instanceof LivingEntity && source.m_7640_() == source.m_7639_();
    }

    public static boolean isFireDamage(DamageSource source) {
        return source.m_269533_(DamageTypeTags.f_268745_) || source.m_276093_(BravirenDamageTypes.BYPASSES_COOLDOWN_FIRE);
    }

    public static boolean isColdDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE);
    }

    public static boolean isLightningDamage(DamageSource source) {
        return source.m_7640_() instanceof net.minecraft.world.entity.LightningBolt;
    }

    public static boolean isRadiantDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.RADIANT) || source.m_276093_(BravirenDamageTypes.BYPASSES_COOLDOWN_RADIANT);
    }

    public static boolean isNecroticDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.NECROTIC);
    }

    public static boolean isPsychicDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.PSYCHIC);
    }

    public static boolean isWaterDamage(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.DROWN_MAGIC);
    }
}
