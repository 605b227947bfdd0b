/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

public class LivingFallEvent {
    public LivingFallEvent() { }
    public float getDamageMultiplier() { return 0.0F; }
    public float getDistance() { return 0.0F; }
    public boolean isCanceled() { return false; }
}
