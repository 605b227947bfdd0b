/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

/** A magic bolt: a projectile shot straight. */
public class BaseMagicBoltEntity extends net.minecraft.world.entity.projectile.Projectile {
    public BaseMagicBoltEntity(net.minecraft.world.entity.EntityType<? extends BaseMagicBoltEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public BaseMagicBoltEntity() { } 
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    
    
    
    
    
    
    public BaseMagicBoltEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    
    
    
    
    
    public java.lang.Object spellLevelDamage;
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
    }
