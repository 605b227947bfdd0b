/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.color.block;

public class BlockColors {
    public BlockColors() { }
}
