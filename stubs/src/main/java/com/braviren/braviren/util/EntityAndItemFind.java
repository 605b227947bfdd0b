/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

import com.braviren.braviren.init.BravirenDamageTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * What kind an entity, damage or weapon is: entity kinds come from the library's entity type
 * tags (braviren:boss, braviren:no_special_knockback ...), weapon numbers from their category.
 */
public class EntityAndItemFind {
    private EntityAndItemFind() { }

    /** Weapon kinds, each with the hits per second it is made for. */
    public enum WeaponCategory {
        SWORD(1.6F), DAGGER(2.0F), AXE(0.9F), TWO_HANDED_SWORD(0.8F), TWO_HANDED_AXE(0.8F), HAMMER(0.8F), SPEAR(1.1F), PIKE(0.9F), JAVELIN(1.2F);

        private final float attacksPerSecond;

        WeaponCategory(float attacksPerSecond) {
            this.attacksPerSecond = attacksPerSecond;
        }

        public float getAttacksPerSecond() {
            return attacksPerSecond;
        }
    }

    /** Hits per second of a weapon of the category, scaled by speedScale (dps does not change it). */
    public static float getItemAttackSpeedFromDPS(float dps, float speedScale, WeaponCategory category) {
        return category.getAttacksPerSecond() * speedScale;
    }

    /** Damage per hit that gives the damage per second dps at the category's (scaled) speed. */
    public static float getItemAttackDamageFromDPS(float dps, float speedScale, WeaponCategory category) {
        return dps / getItemAttackSpeedFromDPS(dps, speedScale, category);
    }

    private static boolean tagged(EntityType<?> type, String tag) {
        return type != null && type.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("braviren", tag)));
    }

    private static EntityType<?> typeOf(Object entityOrType) {
        if (entityOrType instanceof EntityType<?> type) {
            return type;
        }
        return entityOrType instanceof Entity entity ? entity.m_6095_() : null;
    }

    /** Bosses: types tagged braviren:boss. */
    public static boolean isBoss(Object entityOrType) {
        return tagged(typeOf(entityOrType), "boss");
    }

    /** Types that special attacks do not knock away (tag braviren:no_special_knockback). */
    public static boolean isNoSpecialKnockback(Object entityOrType) {
        return tagged(typeOf(entityOrType), "no_special_knockback");
    }

    /** Types that the aback effect does not push away (tag braviren:aback_away_immune). */
    public static boolean isAbackAwayImmune(Object entityOrType) {
        return tagged(typeOf(entityOrType), "aback_away_immune");
    }

    /** Types that cannot be disarmed (tag braviren:unable_disarm). */
    public static boolean isUnableDisarm(Entity entity) {
        return tagged(typeOf(entity), "unable_disarm");
    }

    /** Invisible in truth: invisible and wearing nothing that shows. */
    public static boolean isTrueInvisible(Object entity) {
        if (!(entity instanceof LivingEntity living) || !living.m_20145_()) {
            return false;
        }
        for (net.minecraft.world.item.ItemStack stack : living.m_6168_()) {
            if (stack != null && !stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    /** A target that cannot see: blinded. */
    public static boolean targetBlindnessTrue(LivingEntity entity) {
        return entity.m_21023_(MobEffects.f_19610_);
    }

    /**
     * A spell's saving throw: the target rolls a twenty-sided die and the spell holds on a roll
     * of 10 or less; true when it holds.
     */
    public static boolean savingSpellThrow(LivingEntity entity) {
        return entity.m_217043_().m_188503_(20) + 1 <= 10;
    }

    /** Damage that magic resistance reduces: the library's magical damage types. */
    public static boolean MagicResistance(DamageSource source) {
        return source.m_276093_(BravirenDamageTypes.MAGIC_EFFECT) || source.m_276093_(BravirenDamageTypes.FORCE)
                || source.m_276093_(BravirenDamageTypes.BYPASSES_COOLDOWN_FORCE) || source.m_276093_(BravirenDamageTypes.RADIANT)
                || source.m_276093_(BravirenDamageTypes.BYPASSES_COOLDOWN_RADIANT) || source.m_276093_(BravirenDamageTypes.NECROTIC)
                || source.m_276093_(BravirenDamageTypes.PSYCHIC) || source.m_276093_(BravirenDamageTypes.DROWN_MAGIC);
    }

    /** Melee damage (see AttackFind.isMeleeDamage). */
    public static boolean isMeleeDamage(DamageSource source) {
        return AttackFind.isMeleeDamage(source);
    }

    /** Damage dealt by a mob of the Meror machines (tag braviren:meror). */
    public static boolean isMerorAttack(DamageSource source) {
        return source != null && tagged(typeOf(source.m_7639_()), "meror");
    }
}
