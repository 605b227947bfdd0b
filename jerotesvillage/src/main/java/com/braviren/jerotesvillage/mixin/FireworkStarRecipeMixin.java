/*
 * Adds seven of the mod's head items to the firework star recipe's static tables, once, when that
 * recipe class is initialised. A hook at the tail of the class initialiser runs after the vanilla
 * values are in place. It first rebuilds the shape Ingredient field from its current stacks plus
 * the new heads. It then puts each head into the static item-to-shape map. Both fields are statics
 * of the recipe class, so the change is shared by all of its instances.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.FireworkStarRecipe;
import net.minecraft.world.item.crafting.Ingredient;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FireworkStarRecipe.class)
public abstract class FireworkStarRecipeMixin extends CustomRecipe {
    /**
     * Static map from Item to firework shape. Each put below overwrites any existing entry for the
     * same item.
     */
    @Final
    @Shadow
    private static Map<Item, FireworkRocketItem.Shape> f_43879_;
    @Mutable
    @Final
    @Shadow
    private static Ingredient f_43876_;

    /**
     * Needed only so the class compiles against the CustomRecipe superclass constructor.
     */
    public FireworkStarRecipeMixin(ResourceLocation pId, CraftingBookCategory pCategory) {
        super(pId, pCategory);
    }

    // Lets the mod's heads be used as firework star shape ingredients, giving the creeper shape.
    @Inject(method = {"<clinit>"}, at = {@At("TAIL")})
    private static void addToShapeIngredient(CallbackInfo ci) {
        // Builds a replacement Ingredient by streaming the current stacks first and one new stack
        // per head after them, then collecting into an array. Because this runs at TAIL, the field
        // already holds its vanilla value, so those entries are kept.
        f_43876_ = Ingredient.m_43927_(Stream.concat(Arrays.stream(f_43876_.m_43908_()), Stream.of(
                new ItemStack(BravirenVillageItems.SECOND_ROUNDER_ZOMBIE_HEAD.get()),
                new ItemStack(BravirenVillageItems.SECOND_ROUNDER_SKELETON_SKULL.get()),
                new ItemStack(BravirenVillageItems.RESURRECTER_HEAD.get()),
                new ItemStack(BravirenVillageItems.PURPLE_SAND_CREEPER_HEAD.get()),
                new ItemStack(BravirenVillageItems.SPIRVE_HEAD.get()),
                new ItemStack(BravirenVillageItems.TANGLER_HEAD.get()),
                new ItemStack(BravirenVillageItems.BLAMER_HEAD.get()))).toArray(ItemStack[]::new));
        // Each head added to the ingredient above also gets an entry here, and all seven map to
        // the creeper shape.
        f_43879_.put(BravirenVillageItems.SECOND_ROUNDER_ZOMBIE_HEAD.get(), FireworkRocketItem.Shape.CREEPER);
        f_43879_.put(BravirenVillageItems.SECOND_ROUNDER_SKELETON_SKULL.get(), FireworkRocketItem.Shape.CREEPER);
        f_43879_.put(BravirenVillageItems.RESURRECTER_HEAD.get(), FireworkRocketItem.Shape.CREEPER);
        f_43879_.put(BravirenVillageItems.PURPLE_SAND_CREEPER_HEAD.get(), FireworkRocketItem.Shape.CREEPER);
        f_43879_.put(BravirenVillageItems.SPIRVE_HEAD.get(), FireworkRocketItem.Shape.CREEPER);
        f_43879_.put(BravirenVillageItems.TANGLER_HEAD.get(), FireworkRocketItem.Shape.CREEPER);
        f_43879_.put(BravirenVillageItems.BLAMER_HEAD.get(), FireworkRocketItem.Shape.CREEPER);
    }
}
