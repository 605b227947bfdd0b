/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic;

/** A thrown magic projectile. */
public class MagicAboutThrowEntity extends net.minecraft.world.entity.projectile.Projectile {
    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType<? extends MagicAboutThrowEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public MagicAboutThrowEntity() { } 
    public int getSpellLevel() { return 0; }
    
    
    
    
    
    
    public void addHurtUUID(java.util.UUID a0) { }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    public MagicAboutThrowEntity(java.lang.Object a0, double a1, double a2, double a3, net.minecraft.world.level.Level a4) { }
    
    public MagicAboutThrowEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.level.Level a2) { }
    
    
    public java.lang.Object life;
    
    
    
    
    
    
    
    
    
    
    public int spellLevelDamage;
    
    
    
        protected float m_7139_() { return 0.0F; }
    public <R> R m_217043_() { return null; }
}
