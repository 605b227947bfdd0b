package com.braviren.jerotesvillage.entity.in;

/**
 * A boss with a "tough" window: while isTough() is true it shrugs off small hits, and
 * ToughHurtLayer draws its glint over the model.
 */
public interface ToughEntity {
    /** Whether the tough window is active now. */
    boolean isTough();
}
