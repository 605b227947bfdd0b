/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface ChangePoseAbout {
    default int getChangeType() { return 0; }
    /** Whether its owner has it wander about. */
    default boolean isWander() { return false; }
}
