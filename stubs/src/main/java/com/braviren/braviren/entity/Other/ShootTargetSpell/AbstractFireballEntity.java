/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Other.ShootTargetSpell;

public class AbstractFireballEntity extends net.minecraft.world.entity.Entity { public AbstractFireballEntity() { } 
    public int beamLightII() { return 0; }
    
    public int beamLightI() { return 0; }
    
    protected int trailMaxPoints() { return 0; }
    
    protected int trailMaxLife() { return 0; }
    
    protected int lifeBombDuration() { return 0; }
    
    protected int lifeBombOnsetTick() { return 0; }
    
    protected void onLifeBomb(int a0) { }
    
    
    protected void performExplosion() { }
    
    
    
    public int getSpellLevel() { return 0; }
    
    public float getSeenPercent(net.minecraft.world.entity.Entity a0, com.braviren.braviren.entity.Other.ShootTargetSpell.AbstractFireballEntity a1) { return 0.0F; }
    
    
    
    
    
    public void setOwner(net.minecraft.world.entity.LivingEntity a0) { }
    
    
    
    
    
    
    
    public java.util.List getTrailPoints() { return new java.util.ArrayList<>(); }
    
    public int getLifeBomb() { return 0; }
    
    public static class TrailPoint { public TrailPoint() { } 
    public net.minecraft.world.phys.Vec3 getPosition(float a0) { return null; }
    
    public int createdAt;
    }
    
    
    
    
    public int life;
        public java.lang.Object m_6921_() { return null; }
    public boolean m_6000_(double a0, double a1, double a2) { return false; }
}
