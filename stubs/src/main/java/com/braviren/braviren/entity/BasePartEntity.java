/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public class BasePartEntity {
    public BasePartEntity() { }
    public void m_8119_() { }
    public double m_20280_(net.minecraft.world.entity.LivingEntity a0) { return 0.0D; }
    public net.minecraft.world.entity.Entity getParent() { return null; }
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource a0, float a1) { return false; }
    public boolean m_6673_(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public java.lang.Object variantZsiein;
    public void m_20256_(net.minecraft.world.phys.Vec3 a0) { }
    public void m_5997_(double a0, double a1, double a2) { }
    public boolean m_6094_() { return false; }
    public boolean m_6063_() { return false; }
    public boolean m_5829_() { return false; }
    public boolean m_7337_(net.minecraft.world.entity.Entity a0) { return false; }
    public boolean m_6084_() { return false; }
    public BasePartEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.entity.PathfinderMob a1, float a2, float a3, float a4, float a5, float a6, float a7) { }
    public BasePartEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    public float m_20270_(java.lang.Object a0) { return 0.0F; }
    public void m_142687_(java.lang.Object a0) { }
    public void setParent(java.lang.Object a0) { }
    public void m_20359_(java.lang.Object a0) { }
    public java.lang.Object m_20149_() { return null; }
}
