/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic.MagicMissile;

/** A magic missile: a projectile that seeks its target. */
public class BaseMagicMissileEntity extends net.minecraft.world.entity.projectile.Projectile {
    public BaseMagicMissileEntity(net.minecraft.world.entity.EntityType<? extends BaseMagicMissileEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public BaseMagicMissileEntity() { } 
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    
    
    
    
    public net.minecraft.world.entity.Entity getTarget() { return null; }
    
    
    
    
    public BaseMagicMissileEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    
    
    
    
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
        public java.lang.Object m_150173_() { return null; }
}
