/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.spell;

import java.util.UUID;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * The library's spells by kind, and what a caster keeps of its casting (the last spell, the
 * casting tick, the concentration spell and its target) in its persistent data.
 */
public class SpellType {
    private SpellType() { }

    public static final SpellTypeInterface BRAVIREN_HOLD_PERSON = effectOnTarget("hold_person", 16.0F, () -> BravirenMobEffects.HOLD_MOB.get(), 100);
    public static final SpellTypeInterface BRAVIREN_PHANTASMAL_KILLER = effectOnTarget("phantasmal_killer", 16.0F, () -> BravirenMobEffects.PHANTASMAL_KILLER.get(), 200);
    public static final SpellTypeInterface BRAVIREN_EYEBITE = effectOnTarget("eyebite", 12.0F, () -> BravirenMobEffects.PRONE.get(), 100);
    public static final SpellTypeInterface BRAVIREN_COUNTERSPELL = effectOnTarget("counterspell", 12.0F, () -> BravirenMobEffects.COUNTERSPELL.get(), 120);
    public static final SpellTypeInterface BRAVIREN_BESTOW_CURSE = effectOnTarget("bestow_curse", 4.0F, () -> BravirenMobEffects.ABACK.get(), 200);
    public static final SpellTypeInterface BRAVIREN_RAY_OF_SICKNESS = damageToTarget("ray_of_sickness", 12.0F, BravirenDamageTypes.POISON, 2.0F);
    public static final SpellTypeInterface BRAVIREN_LIGHTNING_BOLT = damageToTarget("lightning_bolt", 20.0F, BravirenDamageTypes.FORCE, 4.0F);
    public static final SpellTypeInterface BRAVIREN_VICIOUS_MOCKERY = damageToTarget("vicious_mockery", 12.0F, BravirenDamageTypes.PSYCHIC, 1.0F);
    /** Heals the caster by two points a level. */
    public static final SpellTypeInterface BRAVIREN_CURE_WOUNDS = (level, caster, target) -> new MagicSpell("cure_wounds", level, 0.0F, caster, caster, s -> {
        s.getCaster().m_5634_(2.0F * level);
        return true;
    });
    /** The caster passes unseen for 10 seconds a level. */
    public static final SpellTypeInterface BRAVIREN_INVISIBLE_PASSAGE = (level, caster, target) -> new MagicSpell("invisible_passage", level, 0.0F, caster, caster, s -> {
        s.getCaster().m_7292_(new MobEffectInstance(BravirenMobEffects.INVISIBLE_PASSAGE.get(), 200 * level, 0, false, true));
        return true;
    });

    private static SpellTypeInterface effectOnTarget(String id, float distance, java.util.function.Supplier<net.minecraft.world.effect.MobEffect> effect, int duration) {
        return (level, caster, target) -> new MagicSpell(id, level, distance, caster, target, s -> {
            s.getTarget().m_7292_(new MobEffectInstance(effect.get(), duration, Math.max(0, level - 1), false, true));
            return true;
        });
    }

    private static SpellTypeInterface damageToTarget(String id, float distance, net.minecraft.resources.ResourceKey<net.minecraft.world.damagesource.DamageType> type, float perLevel) {
        return (level, caster, target) -> new MagicSpell(id, level, distance, caster, target,
                s -> s.getTarget().m_6469_(AttackFind.findDamageType(s.getCaster(), type, s.getCaster()), perLevel * level));
    }

    private static CompoundTag data(Object entity) {
        return entity instanceof Entity e ? e.getPersistentData() : new CompoundTag();
    }

    /** Ends the entity's casting: its casting tick goes back to -1 (the id and flag say which cast). */
    public static void stopCasting(LivingEntity entity, int spellId, boolean message) {
        data(entity).m_128405_("BravirenCastingTick", -1);
    }

    /** The id of the last spell the entity cast, "" if none. */
    public static String getLastSpellTypeBraviren(LivingEntity entity) {
        return data(entity).m_128461_("BravirenLastSpellType");
    }

    /** How long the entity has been casting, -1 when it is not casting. */
    public static int getCastingTickBraviren(LivingEntity entity) {
        CompoundTag tag = data(entity);
        return tag.m_128441_("BravirenCastingTick") ? tag.m_128451_("BravirenCastingTick") : -1;
    }

    /** Tells a caster that its concentration on a spell ended; a player would see it, so nothing is kept. */
    public static void endConcentrationMessage(Object caster, Object spellName) {
    }

    public static void setConcentrationSpellTargetBraviren(Object entity, UUID target) {
        data(entity).m_128362_("BravirenConcentrationSpellTarget", target);
    }

    public static void setConcentrationSpellTypeBraviren(Object entity, String type) {
        data(entity).m_128359_("BravirenConcentrationSpellType", type);
    }
}
