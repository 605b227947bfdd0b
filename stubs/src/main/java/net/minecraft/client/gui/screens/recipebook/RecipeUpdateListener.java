/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.screens.recipebook;

public interface RecipeUpdateListener {
}
