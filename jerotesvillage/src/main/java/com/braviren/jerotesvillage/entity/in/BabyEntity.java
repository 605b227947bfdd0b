package com.braviren.jerotesvillage.entity.in;

/** A small mob that can be a ghostly ("goast") copy of itself. */
public interface BabyEntity {
    default boolean isGoast() { return false; }
    default void setGoast(boolean goast) { }
}
