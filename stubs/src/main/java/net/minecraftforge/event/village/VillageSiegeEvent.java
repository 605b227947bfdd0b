/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.village;

public class VillageSiegeEvent {
    public VillageSiegeEvent() { }
    public void setCanceled(boolean a0) { }
    public net.minecraft.world.level.Level getLevel() { return null; }
}
