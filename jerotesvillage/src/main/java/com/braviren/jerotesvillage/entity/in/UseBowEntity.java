package com.braviren.jerotesvillage.entity.in;

/** A mob that shoots with a bow. */
public interface UseBowEntity {
}
