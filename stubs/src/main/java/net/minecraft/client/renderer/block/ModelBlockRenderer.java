/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.block;

public class ModelBlockRenderer {
    public ModelBlockRenderer() { }
}
