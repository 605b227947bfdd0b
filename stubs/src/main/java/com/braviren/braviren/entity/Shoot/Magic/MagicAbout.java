/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic;

/** Marks a magic thing (a spell's shot, area or summoned object), which is cast at a spell level. */
public interface MagicAbout {
    /** The level it was cast at. */
    default int getSpellLevel() { return 0; }
    /** What it does as it runs out (nothing by default). */
    default void lastBreak() { }
}
