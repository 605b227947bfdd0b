/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.spell;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** A kind of spell: makes one cast of it at a level, by a caster, on a target. */
public interface SpellTypeInterface {
    MagicSpell magicSpellGet(int level, LivingEntity caster, Entity target);

    /** The spell's name (its id), as a cast of it gives it. */
    default net.minecraft.network.chat.MutableComponent getSpellName() {
        return magicSpellGet(1, null, null).getSpellName();
    }
}
