/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public class MagicSummoned {
    public MagicSummoned() { }
    public static class MagicSummonedEntity { public MagicSummonedEntity() { } 
    public void m_6593_(net.minecraft.network.chat.Component a0) { }
    
    public void m_8024_() { }
    
    public void m_6452_(net.minecraft.server.level.ServerPlayer a0) { }
    
    public void m_6457_(net.minecraft.server.level.ServerPlayer a0) { }
    
    public void m_146870_() { }
    
    public void setOwnerId(int a0) { }
    
    public void setTame(boolean a0) { }
    
    public int getLifeTick() { return 0; }
    
    public boolean isNotPersistent() { return false; }
    
    public void m_142687_(java.lang.Object a0) { }
    
    public java.lang.Object m_269323_() { return null; }
    
    public void m_6153_() { }
    
    public java.lang.Object m_21225_() { return null; }
    
    public boolean m_213877_() { return false; }
    
    public net.minecraft.world.entity.SpawnGroupData m_6518_(net.minecraft.world.level.ServerLevelAccessor a0, net.minecraft.world.DifficultyInstance a1, net.minecraft.world.entity.MobSpawnType a2, net.minecraft.world.entity.SpawnGroupData a3, net.minecraft.nbt.CompoundTag a4) { return null; }
    
    public boolean m_7301_(net.minecraft.world.effect.MobEffectInstance a0) { return false; }
    
    public void m_7292_(net.minecraft.world.effect.MobEffectInstance a0) { }
    
    public int m_21233_() { return 0; }
    
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource a0, float a1) { return false; }
    
    public boolean m_6673_(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    
    public boolean m_7327_(net.minecraft.world.entity.Entity a0) { return false; }
    
    public java.lang.Object f_19796_;
    
    public void m_216990_(java.lang.Object a0) { }
    
    public void m_20035_(net.minecraft.core.BlockPos a0, java.lang.Object a1, java.lang.Object a2) { }
    
    public float m_146909_() { return 0.0F; }
    
    public java.lang.Object m_146908_() { return null; }
    
    public boolean m_142582_(net.minecraft.world.entity.LivingEntity a0) { return false; }
    
    public double m_20189_() { return 0.0D; }
    
    public double m_20185_() { return 0.0D; }
    
    public void m_5496_(java.lang.Object a0, float a1, float a2) { }
    
    public boolean m_20067_() { return false; }
    
    public void m_6135_() { }
    
    public boolean m_20096_() { return false; }
    
    public double m_20186_() { return 0.0D; }
    
    public boolean m_21023_(java.lang.Object a0) { return false; }
    
    public java.lang.Object m_269291_() { return null; }
    
    public double m_20262_(double a0) { return 0.0D; }
    
    public double m_20187_() { return 0.0D; }
    
    public double m_20208_(double a0) { return 0.0D; }
    
    public float m_21223_() { return 0.0F; }
    
    public boolean m_6084_() { return false; }
    
    public java.lang.Object m_21573_() { return null; }
    
    public void m_21391_(java.lang.Object a0, float a1, float a2) { }
    
    public java.lang.Object m_21563_() { return null; }
    
    public <R> R m_5448_() { return null; }
    
    public void m_5634_(float a0) { }
    
    public <R> R m_217043_() { return null; }
    
    public void m_8107_() { }
    
    public boolean m_6126_() { return false; }
    
    public java.lang.Object m_7755_() { return null; }
    
    public void m_7350_(net.minecraft.network.syncher.EntityDataAccessor a0) { }
    
    public void m_6210_() { }
    
    protected void m_8097_() { }
    
    public void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    
    public void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    
    public net.minecraft.core.BlockPos m_20097_() { return null; }
    
    public java.lang.Object m_146907_() { return null; }
    
    public java.lang.Object m_146903_() { return null; }
    
    public net.minecraft.server.level.ServerLevel m_9236_() { return null; }
    
    public java.lang.Object m_20088_() { return null; }
    
    public int m_6056_() { return 0; }
    
    protected float m_6431_(net.minecraft.world.entity.Pose a0, net.minecraft.world.entity.EntityDimensions a1) { return 0.0F; }
    
    public boolean m_217066_(net.minecraft.world.entity.LivingEntity a0) { return false; }
    
    protected net.minecraft.world.entity.ai.control.BodyRotationControl m_7560_() { return null; }
    
    public net.minecraft.world.phys.AABB m_20191_() { return null; }
    
    public net.minecraft.world.entity.Entity m_20202_() { return null; }
    
    public boolean m_213824_() { return false; }
    
    public int m_8132_() { return 0; }
    
    public int m_8085_() { return 0; }
    
    public void m_5997_(double a0, double a1, double a2) { }
    
    public void m_147240_(double a0, double a1, double a2) { }
    
    protected net.minecraft.world.entity.ai.navigation.PathNavigation m_6037_(net.minecraft.world.level.Level a0) { return null; }
    
    public int getShieldBreakStrength() { return 0; }
    
    protected float m_6121_() { return 0.0F; }
    
    public boolean m_6094_() { return false; }
    
    public boolean m_6063_() { return false; }
    
    public boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType a0) { return false; }
    
    protected net.minecraft.sounds.SoundEvent m_5592_() { return null; }
    
    protected net.minecraft.sounds.SoundEvent m_7975_(net.minecraft.world.damagesource.DamageSource a0) { return null; }
    
    public static boolean m_217057_(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.ServerLevelAccessor a1, net.minecraft.world.entity.MobSpawnType a2, net.minecraft.core.BlockPos a3, net.minecraft.util.RandomSource a4) { return false; }
    
    public java.lang.Object f_21345_;
    
    protected void m_8099_() { }
    
    public void m_21441_(java.lang.Object a0, float a1) { }
    
    public void m_274367_(float a0) { }
    
    public MagicSummonedEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    
    public java.lang.Object f_21364_;
    
    public boolean f_19863_;
    
    public boolean f_19862_;
    
    public int f_20919_;
    
    public int f_19797_;
    
    public java.lang.Object f_19804_;
    
    public java.lang.Object f_21346_;
    }
}
