/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.particle;

public class SpriteSet {
    public SpriteSet() { }
}
