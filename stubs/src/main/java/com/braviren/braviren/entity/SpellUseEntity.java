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
}
