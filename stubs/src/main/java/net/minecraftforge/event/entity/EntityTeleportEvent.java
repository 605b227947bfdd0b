/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity;

public class EntityTeleportEvent {
    public EntityTeleportEvent() { }
    public static class EnderEntity { public EnderEntity() { } 
    public double getTargetZ() { return 0.0D; }
    
    public double getTargetY() { return 0.0D; }
    
    public double getTargetX() { return 0.0D; }
    
    public boolean isCanceled() { return false; }
    }
}
