/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.living;

public class LivingEvent {
    public LivingEvent() { }
    public static class LivingTickEvent { public LivingTickEvent() { } 
    public net.minecraft.world.entity.LivingEntity getEntity() { return null; }
    }
}
