/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.player;

public class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    public AbstractClientPlayer() { }
}
