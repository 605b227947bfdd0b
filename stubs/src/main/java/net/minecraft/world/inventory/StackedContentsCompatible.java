/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public interface StackedContentsCompatible {
}
