/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/**
 * A tool with effects of its own (the library's and the mod's): attackUse runs when its holder hits an
 * entity with it in melee (the mod's ItemEvent), blockUse when its holder blocks a hit with it (a raised
 * shield: event.ItemSpecialEffectEvent; a two-handed weapon: ItemEvent). Both do nothing unless a tool says otherwise.
 */
public interface ItemSpecialEffect {
    default void attackUse(net.minecraft.world.entity.Entity attacker, net.minecraft.world.entity.Entity target) { }

    default void blockUse(net.minecraft.world.entity.Entity blocker, net.minecraft.world.entity.Entity attacker, net.minecraft.world.damagesource.DamageSource source) { }
}
