package com.braviren.jerotesvillage.entity.in;

/** A mob that shoots with a crossbow. */
public interface UseCrossbowEntity {
    /** Whether it is loading its crossbow now (the model poses the arms for charging). */
    default boolean isChargingCrossbow() { return false; }
}
