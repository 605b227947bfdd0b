/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface BravirenEntity {
    default boolean m_20067_() { return false; }
    default boolean m_7327_(net.minecraft.world.entity.Entity a0) { return false; }
    default void m_5496_(java.lang.Object a0, float a1, float a2) { }
    default void m_5634_(java.lang.Object a0) { }
    default float m_21233_() { return 0.0F; }
    default java.lang.Object m_9236_() { return null; }
    default void m_8107_() { }
    default net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1) { return null; }
    default void m_8097_() { }
    default void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    default void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    default java.lang.Object m_20088_() { return null; }
    default float m_6431_(net.minecraft.world.entity.Pose a0, net.minecraft.world.entity.EntityDimensions a1) { return 0.0F; }
    default boolean m_7301_(net.minecraft.world.effect.MobEffectInstance a0) { return false; }
    default boolean m_6673_(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    default boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType a0) { return false; }
    default net.minecraft.sounds.SoundEvent m_5592_() { return null; }
    default net.minecraft.sounds.SoundEvent m_7975_(net.minecraft.world.damagesource.DamageSource a0) { return null; }
    default void m_8099_() { }
    default void setOwnerUUID(java.util.UUID a0) { }
    default void setTame(boolean a0) { }
}
