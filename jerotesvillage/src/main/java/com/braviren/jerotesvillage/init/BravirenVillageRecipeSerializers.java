package com.braviren.jerotesvillage.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's recipe serializers: each the serializer nested in the build's recipe class of that name +
 * "Recipe"; one whose class is not in the build is only a reference.
 */
public class BravirenVillageRecipeSerializers {
    /**
     * Entries exist only once this register is attached to the mod event bus. A recipe file names
     * its serializer by these ids, e.g. "jerotesvillage:tablet_pressing".
     */
    public static final DeferredRegister<RecipeSerializer<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "jerotesvillage");
    /**
     * The ids here are the same as those of the recipe types in BravirenVillageRecipeType.
     */
    public static final RegistryObject<com.braviren.jerotesvillage.recipes.HagReplacementRecipe.HagReplacementSerializer> HAG_REPLACEMENT = REGISTRY.register("hag_replacement", com.braviren.jerotesvillage.recipes.HagReplacementRecipe.HagReplacementSerializer::new);
    public static final RegistryObject<com.braviren.jerotesvillage.recipes.TabletPressingRecipe.TabletPressingSerializer> TABLET_PRESSING = REGISTRY.register("tablet_pressing", com.braviren.jerotesvillage.recipes.TabletPressingRecipe.TabletPressingSerializer::new);
}
