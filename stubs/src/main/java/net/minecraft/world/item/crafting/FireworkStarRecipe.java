/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public class FireworkStarRecipe extends net.minecraft.world.item.crafting.CustomRecipe {
    public FireworkStarRecipe() { }
}
