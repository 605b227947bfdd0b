/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends net.minecraft.world.item.crafting.Recipe {
}
