package com.braviren.jerotesvillage.entity.in;

/** A mob that fights for the serpon unless it was set apart from them. */
public interface CanBeSerponFactionEntity {
    /** Whether it is not (or no longer) of the serpon faction. */
    default boolean isNotSerpon() { return false; }
}
