/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

/**
 * A mob that casts the library's spells: the way it fights with them (its combat style), the
 * spells its main and additional spell goals choose from, what it does after a cast
 * (SpellUseAfterAttack), and its spell ticks (how long it shows casting).
 */
public interface SpellUseEntity {
    /** Which of the four ways it fights with spells (the combat magic attack goals I to IV). */
    default int getCombatStyle() { return 1; }
    /** The level its spells are cast at. */
    default int getSpellLevel() { return 1; }
    default java.util.List<com.braviren.braviren.spell.SpellTypeInterface> SelfMainSpellList() { return new java.util.ArrayList<>(); }
    default java.util.List<com.braviren.braviren.spell.SpellTypeInterface> SelfAddSpellList() { return new java.util.ArrayList<>(); }
    default void SpellUseAfterAttack(java.lang.String spell, com.braviren.braviren.spell.MagicType mainType, com.braviren.braviren.spell.MagicType addType) { }
    default void setSpellOneTick(int tick) { }
    default void setSpellTick(int tick) { }
    default int getSpellOneTick() { return 0; }
    default int getSpellTick() { return 0; }
    /** Whether it casts from its own spell lists (SelfMainSpellList, SelfAddSpellList) rather than configured ones. */
    default boolean isUseSelfNotStringSpellList() { return false; }
    /** Whether it is a humanoid spellcaster. */
    default boolean isSpellHumanoid() { return false; }
    /** Whether it shows its casting pose now (a mob that casts keeps its own). */
    default boolean isMagicUseStyle() { return false; }
    /** Whether it is preparing a spell now: while its spell ticks run. */
    default boolean isPrepare() { return this.getSpellTick() > 0; }
    /**
     * How near its target must be for it to fight in melee rather than with spells or thrown
     * spears (its combat and spear goals take it): 8 blocks, as the mobs that pass the distance
     * themselves to the same goals give it.
     */
    default float meleeOrRangeDistance() { return 8.0F; }
}
