/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

/** A living part of a many-part mob (a body segment): it follows the part before it. */
public class BasePartLivingEntity extends net.minecraft.world.entity.LivingEntity {
    public BasePartLivingEntity() { }
    public BasePartLivingEntity(net.minecraft.world.entity.EntityType<? extends BasePartLivingEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    /** Starts the part where the mob stands. */
    public void setInitialPartPos(net.minecraft.world.entity.monster.Monster a0) { m_7678_(a0.m_20185_(), a0.m_20186_(), a0.m_20189_(), a0.m_146908_(), 0.0F); }
    public void setBodyIndex(int a0) { }
    private net.minecraft.world.entity.LivingEntity parent;
    public void setParent(net.minecraft.world.entity.LivingEntity a0) { this.parent = a0; }
    /** A part of the given type in its parent's level (radius, yaw angle and height offset around the parent). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public BasePartLivingEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, float a2, int a3, int a4) { super((net.minecraft.world.entity.EntityType) a0, a1 == null ? null : a1.m_9236_()); this.parent = a1; }
}
