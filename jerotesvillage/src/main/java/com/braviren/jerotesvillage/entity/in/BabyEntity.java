package com.braviren.jerotesvillage.entity.in;

/** A small mob that can be a ghostly ("goast") copy of itself. */
public interface BabyEntity {
    /**
     * By default never a goast; setGoast stores nothing unless the mob overrides both.
     */
    default boolean isGoast() { return false; }
    default void setGoast(boolean goast) { }
    /** Whether it is still young (a living one's own baby state). */
    default boolean isBaby() { return this instanceof net.minecraft.world.entity.LivingEntity living && living.m_6162_(); }
}
