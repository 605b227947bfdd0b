/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic.MagicSpray;

/** A magic spray: a short-lived projectile cloud. */
public class BaseMagicSprayEntity extends net.minecraft.world.entity.projectile.Projectile {
    public BaseMagicSprayEntity(net.minecraft.world.entity.EntityType<? extends BaseMagicSprayEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public BaseMagicSprayEntity() { } 
    
    
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    
    
    
    public void useMagicTo(net.minecraft.world.entity.LivingEntity a0) { }
    
    public BaseMagicSprayEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    
    
    
    
    
    public int spellLevelFireTime;
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
    }
