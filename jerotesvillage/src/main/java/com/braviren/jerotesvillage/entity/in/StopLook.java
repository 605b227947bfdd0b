package com.braviren.jerotesvillage.entity.in;

/** A mob that must not turn its head or body while this returns true (mid attack or spell). */
public interface StopLook {
    /**
     * This is false unless overridden, so a mob that never overrides it turns freely at all times.
     */
    default boolean stopLookTime() {
        return false;
    }
}
