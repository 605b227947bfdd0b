/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface TameMobEntity {
    default void setOrderedToSit(boolean a0) { }
    default boolean isInSittingPose() { return false; }
}
