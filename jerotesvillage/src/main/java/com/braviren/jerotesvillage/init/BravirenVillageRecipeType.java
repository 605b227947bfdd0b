/*
 * Registers two recipe types through a deferred register that must be attached to the mod bus.
 * Each supplier makes a simple type, and recipe lookups by these types work only after
 * registration.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's recipe types (id = field name in lower case), typed by the build's recipe class of that
 * name + "Recipe".
 */
public class BravirenVillageRecipeType {
    public static final DeferredRegister<RecipeType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "jerotesvillage");
    /**
     * RecipeType.simple uses this id as the type's toString, so it is kept equal to the registry
     * name given to register.
     */
    public static final RegistryObject<RecipeType<com.braviren.jerotesvillage.recipes.HagReplacementRecipe>> HAG_REPLACEMENT = REGISTRY.register("hag_replacement", () -> RecipeType.simple(new ResourceLocation("jerotesvillage", "hag_replacement")));
    public static final RegistryObject<RecipeType<com.braviren.jerotesvillage.recipes.TabletPressingRecipe>> TABLET_PRESSING = REGISTRY.register("tablet_pressing", () -> RecipeType.simple(new ResourceLocation("jerotesvillage", "tablet_pressing")));
}
