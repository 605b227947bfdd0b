package com.braviren.jerotesvillage.entity.in;

/** A mob called up by the wicked ridicule night; it may wear a player's look (skin B). */
public interface WickedRidiculeCallsEntity extends SkinEntity {
    /**
     * This overrides the SkinEntity default with the same false, so a type with both interfaces
     * gets one answer.
     */
    default boolean isSkinB() { return false; }
    /** Marks it as called up by (or released from) the wicked ridicule night. */
    default void addInWickedRidiculeNight(boolean in) { }
}
