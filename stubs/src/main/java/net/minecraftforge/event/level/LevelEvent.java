/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.level;

/** An event about a level. */
public class LevelEvent extends net.minecraftforge.eventbus.api.Event {
    private final net.minecraft.world.level.LevelAccessor level;
    public LevelEvent(net.minecraft.world.level.LevelAccessor level) { this.level = level; }
    public net.minecraft.world.level.LevelAccessor getLevel() { return level; }

    /** Posted once a level is loaded (the server posts it for each level it starts with). */
    public static class Load extends LevelEvent {
        public Load(net.minecraft.world.level.LevelAccessor level) { super(level); }
    }
}
