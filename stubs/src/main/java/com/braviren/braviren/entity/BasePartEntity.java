/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

/** A part of a many-part mob: an entity of its own that follows its parent and passes hurts on to it. */
public class BasePartEntity extends net.minecraft.world.entity.Entity {
    public BasePartEntity() { }
    public BasePartEntity(net.minecraft.world.entity.EntityType<? extends BasePartEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public net.minecraft.world.entity.Entity getParent() { return null; }
    public java.lang.Object variantZsiein;
    public BasePartEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.entity.PathfinderMob a1, float a2, float a3, float a4, float a5, float a6, float a7) { }
    public void setParent(java.lang.Object a0) { }
    public BasePartEntity(net.minecraft.world.entity.EntityType a0, java.lang.Object a1, float a2, float a3, float a4, float a5, float a6, float a7) { }
    public boolean m_6063_() { return false; }
    public boolean m_7337_(net.minecraft.world.entity.Entity a0) { return false; }
    public void m_20359_(java.lang.Object a0) { }
}
