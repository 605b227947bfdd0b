/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.village;

/** A zombie siege about to start on a village (cancelling stops it). */
public class VillageSiegeEvent extends net.minecraftforge.eventbus.api.Event {
    private final net.minecraft.world.level.Level level;
    public VillageSiegeEvent() { this(null); }
    public VillageSiegeEvent(net.minecraft.world.level.Level level) { this.level = level; }
    public net.minecraft.world.level.Level getLevel() { return level; }
}
