/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.client.player.AbstractClientPlayer {
    public LocalPlayer() { }
}
