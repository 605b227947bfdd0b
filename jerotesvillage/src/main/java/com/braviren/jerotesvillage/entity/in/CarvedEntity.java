package com.braviren.jerotesvillage.entity.in;

/** A carved (made) mob of the carved faction: carved villagers, golems, hounds and the like. */
public interface CarvedEntity {
    /** Whether this carved mob trusts the one with that UUID (its attacks are then spared); none by default. */
    default boolean trusts(java.util.UUID uuid) { return false; }
    /** Whether it is of the vex race (a carved allay may be); not by default. */
    default boolean isVexRace() { return false; }
}
