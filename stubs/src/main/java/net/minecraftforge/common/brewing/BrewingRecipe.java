/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.brewing;

public class BrewingRecipe implements IBrewingRecipe {
    private net.minecraft.world.item.crafting.Ingredient input = new net.minecraft.world.item.crafting.Ingredient();
    private net.minecraft.world.item.crafting.Ingredient ingredient = new net.minecraft.world.item.crafting.Ingredient();
    private net.minecraft.world.item.ItemStack output = net.minecraft.world.item.ItemStack.f_41583_;
    /**
     * Forge has no no-argument constructor; this one leaves the output as the empty stack.
     */
    public BrewingRecipe() { }
    /** The output when the input and the ingredient fit, else the empty stack. */
    public net.minecraft.world.item.ItemStack getOutput(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return isInput(a0) && isIngredient(a1) ? output.m_41777_() : net.minecraft.world.item.ItemStack.f_41583_; }
    public boolean isIngredient(net.minecraft.world.item.ItemStack a0) { return ingredient.test(a0); }
    public boolean isInput(net.minecraft.world.item.ItemStack a0) { return input.test(a0); }
    public BrewingRecipe(net.minecraft.world.item.crafting.Ingredient a0, net.minecraft.world.item.crafting.Ingredient a1, net.minecraft.world.item.ItemStack a2) { this.input = a0; this.ingredient = a1; this.output = a2; }
}
