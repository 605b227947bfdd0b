package com.braviren.jerotesvillage.entity.in;

/** A mob whose hits can break (disable) the shield of its target. */
public interface BreakShieldEntity {
    /** How strong its shield breaking is: the higher, the longer the shield stays down. */
    default int getShieldBreakStrength() { return 1; }
}
