/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.List;

import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.braviren.spell.MagicSpell;
import com.braviren.braviren.spell.SpellTypeInterface;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Casts the mob's additional spells (SelfAddSpellList) at its target: after a cooldown drawn between
 * minCooldown and maxCooldown ticks, with the given chance, one spell of the list at spellLevel
 * is cast on the target within the spell's distance; when it takes effect the mob's
 * SpellUseAfterAttack is told its name.
 */
public class BravirenAddSpellAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final int spellLevel;
    private final int minCooldown;
    private final int maxCooldown;
    private final float chance;
    private int cooldown;

    public BravirenAddSpellAttackGoal(PathfinderMob mob, int spellLevel, int minCooldown, int maxCooldown, float chance) {
        this.mob = mob;
        this.spellLevel = spellLevel;
        this.minCooldown = minCooldown;
        this.maxCooldown = Math.max(minCooldown, maxCooldown);
        this.chance = chance;
        this.cooldown = minCooldown;
    }

    public BravirenAddSpellAttackGoal(java.lang.Object mob, java.lang.Object spellLevel, int minCooldown, int maxCooldown, float chance) {
        this((PathfinderMob) mob, ((Number) spellLevel).intValue(), minCooldown, maxCooldown, chance);
    }

    @Override
    public boolean m_8036_() {
        if (!(this.mob instanceof SpellUseEntity)) {
            return false;
        }
        LivingEntity target = this.mob.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        if (--this.cooldown > 0) {
            return false;
        }
        this.cooldown = this.minCooldown + this.mob.m_217043_().m_188503_(this.maxCooldown - this.minCooldown + 1);
        return this.mob.m_217043_().m_188501_() < this.chance;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

    @Override
    public void m_8056_() {
        SpellUseEntity caster = (SpellUseEntity) this.mob;
        List<SpellTypeInterface> spells = caster.SelfAddSpellList();
        LivingEntity target = this.mob.m_5448_();
        if (spells == null || spells.isEmpty() || target == null) {
            return;
        }
        MagicSpell spell = spells.get(this.mob.m_217043_().m_188503_(spells.size())).magicSpellGet(this.spellLevel, this.mob, target);
        if (spell.getSpellDistance() > 0.0F && this.mob.m_20280_(target) > (double) (spell.getSpellDistance() * spell.getSpellDistance())) {
            return;
        }
        if (spell.spellUse()) {
            caster.SpellUseAfterAttack(spell.getSpellId(), null, null);
        }
    }
}
