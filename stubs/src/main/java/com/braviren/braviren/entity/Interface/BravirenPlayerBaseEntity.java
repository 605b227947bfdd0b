/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Interface;

/** A mob that stands in for a player (a player-like body and hands). */
public interface BravirenPlayerBaseEntity {
}
