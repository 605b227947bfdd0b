/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.client.event;

/**
 * Setters ignore values and getters return zero, unlike Forge.
 */
public class ViewportEvent extends net.minecraftforge.eventbus.api.Event {
    public ViewportEvent() { }
    public static class ComputeCameraAngles extends ViewportEvent { public ComputeCameraAngles() { } 
    public void setRoll(float a0) { }
    
    public void setYaw(float a0) { }
    
    public double getYaw() { return 0.0D; }
    
    public void setPitch(float a0) { }
    
    public double getPitch() { return 0.0D; }
    }
}
