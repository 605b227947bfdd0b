package com.braviren.jerotesvillage.entity.in;

/** A mob that can fight for the illagers: it counts as illager faction while isIllagerFaction() is true. */
public interface CanBeIllagerFactionEntity {
    /** Whether it is (now) of the illager faction; read on every check, so it may change at runtime. */
    boolean isIllagerFaction();
    /** Makes it (or no longer) of the illager faction, where it keeps that itself. */
    default void setIllagerFaction(boolean illagerFaction) { }
}
