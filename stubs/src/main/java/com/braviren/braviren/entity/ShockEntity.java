/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface ShockEntity {
    default boolean hurtByPart(net.minecraftforge.entity.PartEntity a0, net.minecraft.world.damagesource.DamageSource a1, float a2) { return false; }
    default net.minecraft.world.item.ItemStack m_142340_() { return null; }
    default net.minecraft.world.entity.AgeableMob m_142606_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.AgeableMob a1) { return null; }
    default void m_6925_(java.util.UUID a0) { }
    default java.util.UUID m_6120_() { return null; }
    default void m_6825_() { }
    default void m_7870_(int a0) { }
    default int m_6784_() { return 0; }
    default void m_6153_() { }
    default void m_142687_(java.lang.Object a0) { }
    default boolean m_213877_() { return false; }
    default void m_7822_(byte a0) { }
    default boolean m_7301_(net.minecraft.world.effect.MobEffectInstance a0) { return false; }
    default boolean m_6469_(net.minecraft.world.damagesource.DamageSource a0, float a1) { return false; }
    default boolean m_6673_(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    default void m_5993_(net.minecraft.world.entity.Entity a0, int a1, net.minecraft.world.damagesource.DamageSource a2) { }
    default boolean m_7327_(net.minecraft.world.entity.Entity a0) { return false; }
    default void setAttackUse(int a0) { }
    default void setAttackTick(int a0) { }
    default int getAttackTick() { return 0; }
    default void setJumpUseTick(int a0) { }
    default int getJumpUseTick() { return 0; }
    default float m_146908_() { return 0.0F; }
    default boolean m_142582_(net.minecraft.world.entity.LivingEntity a0) { return false; }
    default <R> R m_292684_() { return null; }
    default int getAttackUse() { return 0; }
    default float m_20206_() { return 0.0F; }
    default double m_20280_(net.minecraft.world.entity.LivingEntity a0) { return 0.0D; }
    default java.lang.Object getAnimationState(java.lang.String a0) { return null; }
    default boolean spellNeed(int a0, int a1, int a2, boolean a3) { return false; }
    default void m_19998_(net.minecraft.world.item.Item a0) { }
    default double m_20270_(net.minecraft.world.entity.vehicle.Boat a0) { return 0.0D; }
    default boolean m_20145_() { return false; }
    default void setAnimationState(java.lang.String a0) { }
    default void setAnimTick(int a0) { }
    default java.lang.Object m_5720_() { return null; }
    default double m_20189_() { return 0.0D; }
    default double m_20185_() { return 0.0D; }
    default double m_20187_() { return 0.0D; }
    default void m_147207_(java.lang.Object a0, java.lang.Object a1) { }
    default void m_7292_(java.lang.Object a0) { }
    default void m_5496_(java.lang.Object a0, float a1, java.lang.Object a2) { }
    default void m_5634_(float a0) { }
    default boolean m_6084_() { return false; }
    default <R> R m_217043_() { return null; }
    default boolean m_20072_() { return false; }
    default boolean m_20070_() { return false; }
    default double m_20262_(double a0) { return 0.0D; }
    default double m_20186_() { return 0.0D; }
    default double m_20208_(double a0) { return 0.0D; }
    default void m_6853_(boolean a0) { }
    default double m_20188_() { return 0.0D; }
    default void m_21666_(net.minecraft.server.level.ServerLevel a0, boolean a1) { }
    default void m_8107_() { }
    default void m_20095_() { }
    default int m_20094_() { return 0; }
    default boolean m_20067_() { return false; }
    default void m_8119_() { }
    default void m_7350_(net.minecraft.network.syncher.EntityDataAccessor a0) { }
    default void m_8097_() { }
    default void m_147285_(java.lang.Object a0, net.minecraft.nbt.CompoundTag a1) { }
    default boolean m_8077_() { return false; }
    default void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    default void m_21678_(net.minecraft.nbt.CompoundTag a0) { }
    default void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    default boolean isLegendary() { return false; }
    default java.lang.Object m_5446_() { return null; }
    default void m_6593_(net.minecraft.network.chat.Component a0) { }
    default boolean specialAction() { return false; }
    default java.lang.Object m_20088_() { return null; }
    default net.minecraft.sounds.SoundEvent getBossMusic() { return null; }
    default void m_7324_(net.minecraft.world.entity.Entity a0) { }
    default boolean m_7307_(net.minecraft.world.entity.Entity a0) { return false; }
    default boolean m_6549_(java.lang.Object a0) { return false; }
    default boolean m_6779_(net.minecraft.world.entity.LivingEntity a0) { return false; }
    default boolean m_5912_() { return false; }
    default boolean m_21525_() { return false; }
    default boolean m_20096_() { return false; }
    default boolean m_20069_() { return false; }
    default void m_7023_(net.minecraft.world.phys.Vec3 a0) { }
    default <R> R m_5448_() { return null; }
    default void m_20256_(java.lang.Object a0) { }
    default void m_6478_(java.lang.Object a0, java.lang.Object a1) { }
    default net.minecraft.world.phys.Vec3 m_20184_() { return null; }
    default void m_19920_(java.lang.Object a0, net.minecraft.world.phys.Vec3 a1) { }
    default java.lang.Object m_6113_() { return null; }
    default boolean m_20077_() { return false; }
    default boolean m_21515_() { return false; }
    default boolean m_20285_() { return false; }
    default <R> R m_20191_() { return null; }
    default net.minecraft.core.BlockPos m_20183_() { return null; }
    default boolean m_6162_() { return false; }
    default boolean m_6898_(net.minecraft.world.item.ItemStack a0) { return false; }
    default float m_6431_(net.minecraft.world.entity.Pose a0, net.minecraft.world.entity.EntityDimensions a1) { return 0.0F; }
    default boolean m_6060_() { return false; }
    default boolean m_6785_(double a0) { return false; }
    default boolean m_6573_(net.minecraft.world.entity.player.Player a0) { return false; }
    default void m_7601_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.phys.Vec3 a1) { }
    default void m_183634_() { }
    default boolean m_6094_() { return false; }
    default boolean m_6063_() { return false; }
    default int m_6062_() { return 0; }
    default void m_7355_(net.minecraft.core.BlockPos a0, net.minecraft.world.level.block.state.BlockState a1) { }
    default float m_6121_() { return 0.0F; }
    default net.minecraft.sounds.SoundEvent m_5501_() { return null; }
    default net.minecraft.sounds.SoundEvent m_7975_(net.minecraft.world.damagesource.DamageSource a0) { return null; }
    default net.minecraft.sounds.SoundEvent m_5592_() { return null; }
    default net.minecraft.sounds.SoundEvent m_7515_() { return null; }
    default net.minecraft.server.level.ServerLevel m_9236_() { return null; }
    default void m_8099_() { }
    default double m_21223_() { return 0.0D; }
    default float m_21233_() { return 0.0F; }
    default void m_8024_() { }
    default void m_6452_(net.minecraft.server.level.ServerPlayer a0) { }
    default void m_6457_(net.minecraft.server.level.ServerPlayer a0) { }
    default int m_213860_() { return 0; }
    default java.lang.Object m_20078_() { return null; }
    default void m_21153_(java.lang.Object a0) { }
    default net.minecraft.world.entity.ai.attributes.AttributeInstance m_21051_(java.lang.Object a0) { return null; }
    default void m_21441_(java.lang.Object a0, float a1) { }
    default void m_274367_(float a0) { }
    default java.lang.Object m_20148_() { return null; }
    default java.lang.Object m_6095_() { return null; }
    default java.lang.Object m_5647_() { return null; }
    default float m_213856_() { return 0.0F; }
}
