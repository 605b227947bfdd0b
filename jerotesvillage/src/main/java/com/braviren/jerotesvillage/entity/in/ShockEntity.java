package com.braviren.jerotesvillage.entity.in;

/** A mob whose landing or stomp sends a shock that throws the mobs around it aback. */
public interface ShockEntity {
    /** Whether it sends its shock now. */
    default boolean useShock() { return false; }
}
