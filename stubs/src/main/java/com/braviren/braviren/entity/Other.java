/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public class Other {
    public Other() { }
    public static class BreathAreaSpell { public BreathAreaSpell() { } 
    public static class BaseBreathAreaEntity { public BaseBreathAreaEntity() { } 
    public java.lang.Object m_9236_() { return null; }
    
    public BaseBreathAreaEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    
    public void m_5496_(java.lang.Object a0, float a1, float a2) { }
    
    public net.minecraft.world.entity.LivingEntity m_269323_() { return null; }
    }
    }
    public static class ShootTargetSpell { public ShootTargetSpell() { } 
    public static class AbstractFireballEntity extends net.minecraft.world.entity.Entity { public AbstractFireballEntity() { } 
    public int beamLightII() { return 0; }
    
    public int beamLightI() { return 0; }
    
    protected int trailMaxPoints() { return 0; }
    
    protected int trailMaxLife() { return 0; }
    
    protected int lifeBombDuration() { return 0; }
    
    protected int lifeBombOnsetTick() { return 0; }
    
    protected void onLifeBomb(int a0) { }
    
    
    protected void performExplosion() { }
    
    public java.lang.Object m_5720_() { return null; }
    
    public void m_20334_(double a0, double a1, double a2) { }
    
    public int getSpellLevel() { return 0; }
    
    public float getSeenPercent(net.minecraft.world.entity.Entity a0, com.braviren.braviren.entity.Other.ShootTargetSpell.AbstractFireballEntity a1) { return 0.0F; }
    
    public float m_20270_(net.minecraft.world.entity.Entity a0) { return 0.0F; }
    
    public java.lang.Object m_20191_() { return null; }
    
    
    
    public void setOwner(net.minecraft.world.entity.LivingEntity a0) { }
    
    public AbstractFireballEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    
    public java.lang.Object m_6921_() { return null; }
    
    public boolean m_6000_(double a0, double a1, double a2) { return false; }
    
    public double m_20189_() { return 0.0D; }
    
    public double m_20186_() { return 0.0D; }
    
    public double m_20185_() { return 0.0D; }
    
    public java.util.List getTrailPoints() { return null; }
    
    public int getLifeBomb() { return 0; }
    
    public static class TrailPoint { public TrailPoint() { } 
    public net.minecraft.world.phys.Vec3 getPosition(float a0) { return null; }
    
    public int createdAt;
    }
    
    public double f_19792_;
    
    public double f_19791_;
    
    public double f_19790_;
    
    public int life;
    }
    }
}
