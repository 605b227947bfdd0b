/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.spell;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/** The library's spells: each call makes one cast (level, caster, target) to use with spellUse(). */
public class SpellList {
    private SpellList() { }

    /** Magic absorption: the target regains health from magic for 10 seconds per level. */
    public static MagicSpell MagicAbsorption(int level, LivingEntity caster, LivingEntity target) {
        return new MagicSpell("magic_absorption", level, 0.0F, caster, target,
                s -> giveEffect(s.getTarget(), BravirenMobEffects.MAGIC_ABSORPTION.get(), 200 * level, level - 1));
    }

    /** Poison breath: poison damage of two points per level, then deadly poison for 5 seconds. */
    public static MagicSpell PoisonBreath(int level, LivingEntity caster, LivingEntity target) {
        return new MagicSpell("poison_breath", level, 6.0F, caster, target, s -> {
            s.getTarget().m_6469_(AttackFind.findDamageType(s.getCaster(), BravirenDamageTypes.POISON, s.getCaster()), 2.0F * level);
            return giveEffect(s.getTarget(), BravirenMobEffects.DEADLY_POISON.get(), 100, level - 1);
        });
    }

    /** Phantasmal killer: the target is haunted (the effect) for 10 seconds. */
    public static MagicSpell PhantasmalKiller(int level, LivingEntity caster, LivingEntity target) {
        return new MagicSpell("phantasmal_killer", level, 16.0F, caster, target,
                s -> giveEffect(s.getTarget(), BravirenMobEffects.PHANTASMAL_KILLER.get(), 200, level - 1));
    }

    private static boolean giveEffect(LivingEntity target, MobEffect effect, int duration, int amplifier) {
        target.m_7292_(new MobEffectInstance(effect, duration, Math.max(0, amplifier), false, true));
        return true;
    }
}
