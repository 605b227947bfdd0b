/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
    public BakedQuad() { }
}
