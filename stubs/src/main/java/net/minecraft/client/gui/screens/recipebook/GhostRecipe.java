/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.gui.screens.recipebook;

/** The faded items a recipe book shows on the slots of a recipe. */
public class GhostRecipe {
    public GhostRecipe() { }
    /** Sets the recipe shown. */
    public void m_100147_(net.minecraft.world.item.crafting.RecipeHolder<?> a0) { }
    /** Adds an ingredient shown at a slot position. */
    public void m_100143_(net.minecraft.world.item.crafting.Ingredient a0, int a1, int a2) { }
}
