/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

/**
 * What the library's mobs share: the faction they belong to (a name, "" for none) and whether
 * they count another entity as one of theirs.
 */
public interface BravirenEntity {
    default String getFactionTypeName() { return ""; }
    default boolean isFactionWith(net.minecraft.world.entity.Entity entity) { return false; }
    /** Whether it flies. */
    default boolean isBravirenFlyingMob() { return false; }
}
