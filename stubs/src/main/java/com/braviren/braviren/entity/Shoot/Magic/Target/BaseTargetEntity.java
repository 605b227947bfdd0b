/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic.Target;

/** A spell's mark on its target spot. */
public class BaseTargetEntity extends net.minecraft.world.entity.Entity {
    public BaseTargetEntity(net.minecraft.world.entity.EntityType<? extends BaseTargetEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public BaseTargetEntity() { } 
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    
    
    
    public void useMagicTo(net.minecraft.world.entity.LivingEntity a0) { }
    
    public BaseTargetEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    
    
    
    
    
    public int spellLevelDamage;
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
        public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    public void m_20090_() { }
}
