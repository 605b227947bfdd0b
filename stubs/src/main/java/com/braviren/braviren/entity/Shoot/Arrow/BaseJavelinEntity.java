/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Arrow;

/** A thrown javelin: an arrow-like projectile. */
public class BaseJavelinEntity extends net.minecraft.world.entity.projectile.AbstractArrow {
    public BaseJavelinEntity(net.minecraft.world.entity.EntityType<? extends BaseJavelinEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public BaseJavelinEntity() { } 
    
    
    
    
    
    
    
    
    public net.minecraft.world.damagesource.DamageSource getDamageSource(net.minecraft.world.entity.Entity a0) { return null; }
    
    
    
    
    
    
    
    
    public BaseJavelinEntity(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.item.ItemStack a2, net.minecraft.world.entity.EntityType a3, float a4) { }
    
    public BaseJavelinEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1, net.minecraft.world.item.ItemStack a2, float a3) { }
    
    
        protected float m_6882_() { return 0.0F; }
}
