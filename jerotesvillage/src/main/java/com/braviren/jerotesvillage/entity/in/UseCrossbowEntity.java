package com.braviren.jerotesvillage.entity.in;

/** A mob that shoots with a crossbow. */
public interface UseCrossbowEntity {
}
