/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
    public PlayerEvent() { }
    public static class PlayerLoggedOutEvent { public PlayerLoggedOutEvent() { } 
    public net.minecraft.world.entity.player.Player getEntity() { return null; }
    }
}
