/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/**
 * A weapon held in both hands. With the off hand empty and the weapon raised, its holder blocks a
 * blow from the front: the mod's ItemEvent takes getBlockReduction percent off the damage (40 leaves
 * 0.6 of it), when canBlock allows.
 */
public interface ItemTwoHanded {
    default boolean canBlock() { return true; }

    /** The percentage of a blocked blow's damage taken off. */
    default int getBlockReduction() { return 0; }
}
