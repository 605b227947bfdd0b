/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

/** A living part of a many-part mob (a body segment): it follows the part before it. */
public class BasePartLivingEntity extends net.minecraft.world.entity.LivingEntity {
    public BasePartLivingEntity() { }
    public BasePartLivingEntity(net.minecraft.world.entity.EntityType<? extends BasePartLivingEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public void setInitialPartPos(net.minecraft.world.entity.monster.Monster a0) { }
    public void setBodyIndex(int a0) { }
    public void setParent(net.minecraft.world.entity.LivingEntity a0) { }
    public BasePartLivingEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, float a2, int a3, int a4) { }
}
