/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.spell;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * One cast of a spell: its level, its caster and its target. spellUse() casts it and tells
 * whether it took effect (no caster or target, nothing happens); getSpellLevel and
 * getSpellDistance give what items show of it.
 */
public class MagicSpell {
    protected final String id;
    protected final int spellLevel;
    protected final float spellDistance;
    protected final LivingEntity caster;
    protected final Entity target;
    private final Predicate<MagicSpell> action;

    public MagicSpell(String id, int spellLevel, float spellDistance, LivingEntity caster, Entity target, Predicate<MagicSpell> action) {
        this.id = id;
        this.spellLevel = spellLevel;
        this.spellDistance = spellDistance;
        this.caster = caster;
        this.target = target;
        this.action = action;
    }

    public boolean spellUse() {
        if (this.caster == null || this.getTarget() == null) {
            return false;
        }
        return this.action.test(this);
    }

    public String getSpellId() { return id; }

    /** The spell's shown name: spell.<namespace>.<id> ("namespace:id" ids, else the library's). */
    public MutableComponent getSpellName() { return Component.m_237115_(translationKey()); }

    /** The spell's shown description: its name key with ".desc". */
    public MutableComponent getSpellDesc() { return Component.m_237115_(translationKey() + ".desc"); }

    private String translationKey() {
        return "spell." + (id.indexOf(':') >= 0 ? id.replace(':', '.') : "braviren." + id);
    }

    public int getSpellLevel() { return spellLevel; }

    public float getSpellDistance() { return spellDistance; }

    public LivingEntity getCaster() { return caster; }

    /** The target if it is living, else null. */
    public LivingEntity getTarget() { return target instanceof LivingEntity living ? living : null; }

    public Entity getTargetEntity() { return target; }

    /** Adds a spell's tooltip lines to an item's: its name and its level. */
    public static void MagicTooltip(List<Component> tooltip, MagicSpell spell, int level, Object color, ItemStack stack) {
        if (spell == null) {
            return;
        }
        tooltip.add(spell.getSpellName());
        tooltip.add(Component.m_237113_(String.valueOf(level)));
    }
}
