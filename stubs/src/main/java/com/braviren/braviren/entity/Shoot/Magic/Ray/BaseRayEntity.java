/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic.Ray;

/** A magic ray between its caster and its target. */
public class BaseRayEntity extends net.minecraft.world.entity.Entity {
    public BaseRayEntity(net.minecraft.world.entity.EntityType<? extends BaseRayEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public BaseRayEntity() { } 
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    protected void afterHasLineOfSight() { }
    
    
    
    
    
    public void setUseful(boolean a0) { }
    
    public boolean isUseful() { return false; }
    
    protected void hitEntity(net.minecraft.world.entity.Entity a0) { }
    
    public BaseRayEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    
    
    
    
    
    public double summonTod3;
    
    public double summonTod2;
    
    public double summonTod;
    
    public int spellLevelDamage;
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
        public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) { }
    public void m_20090_() { }
}
