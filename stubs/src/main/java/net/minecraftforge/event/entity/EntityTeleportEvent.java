/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity;

public class EntityTeleportEvent {
    public EntityTeleportEvent() { }
    public static class EnderEntity { public EnderEntity() { } 
    private double targetX, targetY, targetZ;
    public EnderEntity(double x, double y, double z) { this.targetX = x; this.targetY = y; this.targetZ = z; }
    public double getTargetZ() { return targetZ; }
    
    public double getTargetY() { return targetY; }
    
    public double getTargetX() { return targetX; }
    
    /**
     * Always false here, unlike Forge, where handlers can cancel this event.
     */
    public boolean isCanceled() { return false; }
    }
}
