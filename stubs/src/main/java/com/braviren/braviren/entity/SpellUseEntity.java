/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface SpellUseEntity {
    default float m_20270_(java.lang.Object a0) { return 0.0F; }
    default void setSpellOneTick(int a0) { }
    default void setSpellTick(int a0) { }
    default float m_21233_() { return 0.0F; }
    default boolean m_21525_() { return false; }
    default int getSpellOneTick() { return 0; }
    default boolean m_33736_() { return false; }
    default void m_7292_(java.lang.Object a0) { }
    default java.lang.Object m_21563_() { return null; }
    default void m_142687_(java.lang.Object a0) { }
    default <R> R m_20191_() { return null; }
    default boolean m_20145_() { return false; }
    default net.minecraft.util.RandomSource m_217043_() { return null; }
    default net.minecraft.world.scores.PlayerTeam m_5647_() { return null; }
    default float m_21223_() { return 0.0F; }
    default java.lang.Object m_5720_() { return null; }
    default double m_20189_() { return 0.0D; }
    default double m_20186_() { return 0.0D; }
    default double m_20185_() { return 0.0D; }
    default boolean m_20067_() { return false; }
    default <R> R m_5448_() { return null; }
    default int getSpellTick() { return 0; }
    default void m_253224_(net.minecraft.nbt.CompoundTag a0) { }
    default void m_252802_(net.minecraft.nbt.CompoundTag a0) { }
    default java.lang.Object m_20088_() { return null; }
    default net.minecraft.sounds.SoundEvent m_7894_() { return null; }
    default net.minecraft.sounds.SoundEvent m_7930_() { return null; }
    default net.minecraft.sounds.SoundEvent m_7975_(net.minecraft.world.damagesource.DamageSource a0) { return null; }
    default net.minecraft.sounds.SoundEvent m_5592_() { return null; }
    default net.minecraft.sounds.SoundEvent m_7515_() { return null; }
    default net.minecraft.server.level.ServerLevel m_9236_() { return null; }
    default void m_213945_(net.minecraft.util.RandomSource a0, net.minecraft.world.DifficultyInstance a1) { }
    default void m_21553_(boolean a0) { }
    default void m_6667_(net.minecraft.world.damagesource.DamageSource a0) { }
    default net.minecraft.world.entity.SpawnGroupData m_6518_(net.minecraft.world.level.ServerLevelAccessor a0, net.minecraft.world.DifficultyInstance a1, net.minecraft.world.entity.MobSpawnType a2, net.minecraft.world.entity.SpawnGroupData a3, net.minecraft.nbt.CompoundTag a4) { return null; }
    default boolean m_7301_(net.minecraft.world.effect.MobEffectInstance a0) { return false; }
    default boolean m_6469_(net.minecraft.world.damagesource.DamageSource a0, float a1) { return false; }
    default boolean m_6673_(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    default boolean m_7327_(net.minecraft.world.entity.Entity a0) { return false; }
    default void m_6728_(net.minecraft.world.entity.LivingEntity a0) { }
    default void m_8107_() { }
    default net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1) { return null; }
    default void m_8097_() { }
    default void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    default void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    default boolean isOrderedToSit() { return false; }
    default boolean isInSittingPose() { return false; }
    default void SpellUseAfterAttack(java.lang.String a0, com.braviren.braviren.spell.MagicType a1, com.braviren.braviren.spell.MagicType a2) { }
    default void m_6138_() { }
    default void m_7324_(net.minecraft.world.entity.Entity a0) { }
    default boolean m_6094_() { return false; }
    default boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType a0) { return false; }
    default boolean m_5886_(net.minecraft.world.item.ProjectileWeaponItem a0) { return false; }
    default void m_32322_(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.entity.projectile.Projectile a2, float a3, float a4) { }
    default void m_8099_() { }
    default boolean m_7243_(net.minecraft.world.item.ItemStack a0) { return false; }
}
