/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.MagicSummoned;

/** A creature called up by a spell: a mob that serves whoever summoned it. */
public class MagicSummonedEntity extends net.minecraft.world.entity.PathfinderMob {
    public MagicSummonedEntity(net.minecraft.world.entity.EntityType<? extends MagicSummonedEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public MagicSummonedEntity() { } 
    
    
    
    
    
    public void setOwnerId(int a0) { }
    
    public void setTame(boolean a0) { }
    
    public int getLifeTick() { return 0; }
    
    public boolean isNotPersistent() { return false; }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    public int getShieldBreakStrength() { return 0; }
    
    
    
    
    public boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType a0) { return false; }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    public void useBlockingItem(com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity a0) { }
    
    
    
    
    public boolean isOrderedToSit() { return false; }
    
    public boolean isInSittingPose() { return false; }
    
    
    
    
    
    
    
    public java.lang.Object orderedToSit;
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    public void useCrossbowShoot(com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity a0, float a1) { }
    
    public void useThrowShoot(com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity a0, net.minecraft.world.entity.LivingEntity a1) { }
    
    public void useBowShoot(com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity a0, net.minecraft.world.entity.LivingEntity a1, float a2, int a3, int a4) { }
    
    public void useTridentShoot(com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity a0, net.minecraft.world.entity.LivingEntity a1, float a2) { }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    protected boolean m_6125_() { return false; }
    
    public void setOwnerUUID(java.util.UUID a0) { }
    }
