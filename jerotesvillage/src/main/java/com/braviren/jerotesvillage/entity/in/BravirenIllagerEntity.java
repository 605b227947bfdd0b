package com.braviren.jerotesvillage.entity.in;

/** An illager of this mod: counts as of the illager faction wherever factions are sorted. */
public interface BravirenIllagerEntity {
}
