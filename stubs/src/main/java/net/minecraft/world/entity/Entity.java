/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class Entity {
    public Entity() { }
    public void m_5654_() { }
    public void m_20361_(net.minecraft.world.entity.Entity a0) { }
    protected void m_142319_() { }
    public void m_20219_(java.lang.Object a0) { }
    public void m_20242_(boolean a0) { }
    public void m_20343_(double a0, float a1, double a2) { }
    public <R> R getCapability(java.lang.Object a0, java.lang.Object a1) { return null; }
    public void m_213846_(java.lang.Object a0) { }
    public void m_6842_(boolean a0) { }
    public boolean m_20163_() { return false; }
    public net.minecraft.world.effect.MobEffectInstance m_21124_(net.minecraft.world.effect.MobEffect a0) { return null; }
    public boolean m_21023_(net.minecraft.world.effect.MobEffect a0) { return false; }
    public net.minecraft.world.item.ItemStack m_6844_(java.lang.Object a0) { return null; }
    public float m_21207_() { return 0.0F; }
    public void m_5496_(java.lang.Object a0, float a1, java.lang.Object a2) { }
    public double m_20187_() { return 0.0D; }
    public boolean m_6144_() { return false; }
    public void m_8038_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.LightningBolt a1) { }
    public <R> R m_7755_() { return null; }
    public <R> R m_146892_() { return null; }
    public void m_8061_(java.lang.Object a0, java.lang.Object a1) { }
    public void m_19983_(java.lang.Object a0) { }
    public double m_20238_(java.lang.Object a0) { return 0.0D; }
    public void m_6021_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    public void m_7311_(int a0) { }
    /** Set once the entity is removed from its level. */
    private boolean removed;

    /** Alive until removed. */
    public boolean m_6084_() { return !this.removed; }
    public int m_20094_() { return 0; }
    public int m_19879_() { return 0; }
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1) { return null; }
    public boolean m_213877_() { return false; }
    public boolean m_6060_() { return false; }
    public boolean m_203117_() { return false; }
    public boolean m_142079_() { return false; }
    public net.minecraft.world.item.ItemStack m_142340_() { return null; }
    public boolean m_6783_(double a0) { return false; }
    public net.minecraft.world.phys.Vec3 m_20299_(float a0) { return null; }
    public net.minecraft.world.phys.Vec3 m_20182_() { return null; }
    public double m_20262_(double a0) { return 0.0D; }
    public double m_20208_(double a0) { return 0.0D; }
    public java.lang.Object f_19796_;
    public net.minecraft.world.phys.Vec3 m_20318_(float a0) { return null; }
    public boolean m_20160_() { return false; }
    public boolean m_20159_() { return false; }
    public boolean m_20363_(net.minecraft.world.entity.PathfinderMob a0) { return false; }
    public void m_216990_(java.lang.Object a0) { }
    public void m_5997_(double a0, float a1, double a2) { }
    public boolean m_6051_() { return false; }
    public boolean m_20096_() { return false; }
    public void m_6478_(java.lang.Object a0, java.lang.Object a1) { }
    public boolean m_20068_() { return false; }
    public java.lang.Object m_20088_() { return null; }
    public void m_6034_(double a0, double a1, double a2) { }
    public double m_20206_() { return 0.0D; }
    public net.minecraft.world.entity.Entity m_19749_() { return null; }
    public java.lang.Object m_5720_() { return null; }
    public boolean m_20067_() { return false; }
    public void m_7822_(byte a0) { }
    public <R> R m_269291_() { return null; }
    public void m_146870_() { this.removed = true; }
    public java.lang.Object m_20205_() { return null; }
    public void m_8119_() { }
    protected void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    protected void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    public net.minecraft.world.entity.LivingEntity m_269323_() { return null; }
    protected void m_8097_() { }
    public Entity(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
    public java.util.UUID m_21805_() { return null; }
    public boolean m_7307_(net.minecraft.world.entity.Entity a0) { return false; }
    public boolean m_20069_() { return false; }
    public void m_20329_(net.minecraft.world.entity.Entity a0) { }
    public void m_7678_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, float a4) { }
    public net.minecraft.core.BlockPos m_20097_() { return null; }
    public void m_20334_(double a0, double a1, double a2) { }
    public float m_20270_(java.lang.Object a0) { return 0.0F; }
    public void m_6853_(boolean a0) { }
    public int m_20188_() { return 0; }
    public <R> R m_5647_() { return null; }
    public java.util.UUID m_20148_() { return null; }
    public net.minecraft.nbt.CompoundTag getPersistentData() { return null; }
    public void m_146917_(int a0) { }
    public int m_146888_() { return 0; }
    public void m_20256_(java.lang.Object a0) { }
    public double m_20186_() { return 0.0D; }
    public <R> R m_20184_() { return null; }
    public double m_20227_(double a0) { return 0.0D; }
    public void m_20254_(int a0) { }
    public boolean m_5833_() { return false; }
    public boolean m_5829_() { return false; }
    public void m_7334_(net.minecraft.world.entity.Entity a0) { }
    public boolean m_6094_() { return false; }
    public net.minecraft.server.level.ServerLevel m_9236_() { return null; }
    public <R> R m_20191_() { return null; }
    public void m_146922_(float a0) { }
    public float m_146909_() { return 0.0F; }
    public float m_146908_() { return 0.0F; }
    public boolean m_20145_() { return false; }
    public boolean m_6469_(java.lang.Object a0, float a1) { return false; }
    public double m_20189_() { return 0.0D; }
    public double m_20185_() { return 0.0D; }
    public void m_7601_(net.minecraft.world.level.block.state.BlockState a0, java.lang.Object a1) { }
    public <R> R m_6095_() { return null; }
    public boolean m_142535_(float a0, float a1, java.lang.Object a2) { return false; }
    public boolean m_20162_() { return false; }
    public static enum MovementEmission { NONE, EVENTS, ;  }
    public static enum RemovalReason { CHANGED_DIMENSION, DISCARDED, KILLED, ;  }
    public static class MoveFunction { public MoveFunction() { } 
    public void m_20372_(net.minecraft.world.entity.Entity a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { }
    }
    public boolean f_19794_;
    public double f_19791_;
    public float f_19859_;
    public java.lang.Object f_19802_;
    public boolean f_19811_;
    public java.lang.Object f_19804_;
    public boolean f_19863_;
    public boolean f_19862_;
    public double f_19856_;
    public double f_19855_;
    public double f_19854_;
    public java.lang.Object f_19797_;
    public double f_19792_;
    public double f_19790_;
}
