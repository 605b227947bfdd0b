package com.braviren.jerotesvillage.entity.in;

/** An elite mob: stronger than its kind, with its own spawn weapons. */
public interface EliteEntity {
}
