/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer;

public class GameRenderer {
    public GameRenderer() { }
}
