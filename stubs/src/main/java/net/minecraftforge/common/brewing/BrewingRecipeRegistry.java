/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.brewing;

/**
 * The brewing recipes mods add; the brewing stand asks it whether a bottle or an ingredient may go
 * in and what a bottle becomes, and it answers from the registered recipes, in the order added.
 */
public final class BrewingRecipeRegistry {
    /**
     * Starts empty: unlike Forge's, it holds no vanilla brewing recipe, so vanilla potions never
     * brew through it.
     */
    private static final java.util.List<IBrewingRecipe> recipes = new java.util.concurrent.CopyOnWriteArrayList<>();
    private BrewingRecipeRegistry() { }
    /** Adds a recipe; true when it was added. */
    public static boolean addRecipe(IBrewingRecipe recipe) { return recipes.add(recipe); }
    /** The recipes added so far. */
    public static java.util.List<IBrewingRecipe> getRecipes() { return java.util.Collections.unmodifiableList(recipes); }
    /** What the input becomes with the ingredient: the first recipe's non-empty output, else the empty stack. */
    public static net.minecraft.world.item.ItemStack getOutput(net.minecraft.world.item.ItemStack input, net.minecraft.world.item.ItemStack ingredient) {
        if (input.m_41619_() || ingredient.m_41619_()) return net.minecraft.world.item.ItemStack.f_41583_;
        for (IBrewingRecipe recipe : recipes) {
            net.minecraft.world.item.ItemStack output = recipe.getOutput(input, ingredient);
            if (!output.m_41619_()) return output;
        }
        return net.minecraft.world.item.ItemStack.f_41583_;
    }
    /** Whether the input brews into something with the ingredient. */
    public static boolean hasOutput(net.minecraft.world.item.ItemStack input, net.minecraft.world.item.ItemStack ingredient) { return !getOutput(input, ingredient).m_41619_(); }
    /** Whether some recipe takes the ingredient. */
    public static boolean isValidIngredient(net.minecraft.world.item.ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (IBrewingRecipe recipe : recipes) if (recipe.isIngredient(stack)) return true;
        return false;
    }
    /** Whether some recipe takes the bottle. */
    public static boolean isValidInput(net.minecraft.world.item.ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (IBrewingRecipe recipe : recipes) if (recipe.isInput(stack)) return true;
        return false;
    }
}
