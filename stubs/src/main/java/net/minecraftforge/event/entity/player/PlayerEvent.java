/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.player;

public class PlayerEvent extends net.minecraftforge.eventbus.api.Event {
    public PlayerEvent() { }
    public static class PlayerLoggedOutEvent extends PlayerEvent {
    private final net.minecraft.world.entity.player.Player player;
    public PlayerLoggedOutEvent() { this(null); }
    public PlayerLoggedOutEvent(net.minecraft.world.entity.player.Player player) { this.player = player; }
    /** The player logging out. */
    public net.minecraft.world.entity.player.Player getEntity() { return player; }
    }
}
