/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface ShockEntity {
    /** A hurt one of its parts took: the mob itself takes it. */
    default boolean hurtByPart(net.minecraftforge.entity.PartEntity a0, net.minecraft.world.damagesource.DamageSource a1, float a2) { return this instanceof net.minecraft.world.entity.Entity e && e.m_6469_(a1, a2); }
    default void setAttackUse(int a0) { }
    default void setAttackTick(int a0) { }
    default int getAttackTick() { return 0; }
    default void setJumpUseTick(int a0) { }
    default int getJumpUseTick() { return 0; }
    default int getAttackUse() { return 0; }
    default int getAnimationState(java.lang.String a0) { return 0; }
    default boolean spellNeed(int a0, int a1, int a2, boolean a3) { return false; }
    default void setAnimationState(java.lang.String a0) { }
    default void setAnimTick(int a0) { }
    default boolean specialAction() { return false; }
    /** Shakes the ground around it (a mob that quakes does its own); true if it did. */
    default boolean earthQuake() { return false; }
    default net.minecraft.sounds.SoundEvent getBossMusic() { return null; }
    default boolean m_6084_() { return false; }
}
