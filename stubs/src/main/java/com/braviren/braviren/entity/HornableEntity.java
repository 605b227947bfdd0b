/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface HornableEntity {
    default void m_274498_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.phys.Vec3 a1) { }
    default net.minecraft.world.phys.Vec3 m_7688_(net.minecraft.world.entity.LivingEntity a0) { return null; }
    default net.minecraft.world.entity.LivingEntity m_6688_() { return null; }
    default net.minecraft.world.entity.SlotAccess m_141942_(int a0) { return null; }
    default void m_5907_() { }
    default boolean m_6469_(net.minecraft.world.damagesource.DamageSource a0, float a1) { return false; }
    default boolean m_7327_(net.minecraft.world.entity.Entity a0) { return false; }
    default void m_8107_() { }
    default void m_8119_() { }
    default boolean isShearable(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2) { return false; }
    default net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1) { return null; }
    default void m_7350_(net.minecraft.network.syncher.EntityDataAccessor a0) { }
    default void m_8097_() { }
    default void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    default void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    default boolean isArmor(net.minecraft.world.item.ItemStack a0) { return false; }
    default void m_7105_(boolean a0) { }
    default void m_7023_(net.minecraft.world.phys.Vec3 a0) { }
    default java.lang.Object m_6049_(java.lang.Object a0) { return null; }
    default void m_8099_() { }
    default void invalidateCaps() { }
    default net.minecraftforge.common.util.LazyOptional getCapability(net.minecraftforge.common.capabilities.Capability a0, net.minecraft.core.Direction a1) { return null; }
}
