/*
 * Holds two ingredient lists, base and result, for the HAG_REPLACEMENT recipe type, and serializes
 * them in two ways: a codec that builds recipes from data and a buffer reader/writer pair. On
 * decode, the codec filters each list and rejects any list left empty. The buffer methods copy the
 * lists as they are, base before result, and the reader must follow the writer's order exactly.
 * Apart from the two stacks taken from the first result ingredient, the overridden methods return
 * fixed values, and the lists themselves are exposed through getBase and getResult.
 */
package com.braviren.jerotesvillage.recipes;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeSerializers;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeType;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class HagReplacementRecipe implements Recipe<Container> {
   /**
    * Input ingredients; when built by the codec it has at least one entry, and every entry for
    * which m_43947_ is true has been removed.
    */
   private final NonNullList<Ingredient> base;
   /**
    * Filtered the same way as base by the codec; only its first entry is used, by m_5874_ and
    * m_8043_.
    */
   private final NonNullList<Ingredient> result;

   /**
    * Stores the given lists themselves, so later changes to them show up in this recipe, and the
    * getters hand back those same lists.
    */
   public HagReplacementRecipe(NonNullList<Ingredient> base, NonNullList<Ingredient> result) {
      this.base = base;
      this.result = result;
   }

   public NonNullList<Ingredient> getBase() {
      return this.base;
   }

   public NonNullList<Ingredient> getResult() {
      return this.result;
   }

   @Override
   public boolean m_5818_(Container container, Level level) {
      // Returns false for every container and level, whatever they hold.
      return false;
   }

   public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
      // Ignores both arguments and takes element 0 of the array that m_43908_ gives for the first
      // result ingredient, so this needs a non-empty result list and a non-empty array.
      return this.result.get(0).m_43908_()[0];
   }

   /**
    * Accepts any width and height.
    */
   public boolean m_8004_(int width, int height) {
      return true;
   }

   public ItemStack m_8043_(RegistryAccess registryAccess) {
      // Same lookup as m_5874_: the first array element of the first result ingredient.
      return this.result.get(0).m_43908_()[0];
   }

   public RecipeSerializer<?> m_7707_() {
      return BravirenVillageRecipeSerializers.HAG_REPLACEMENT.get();
   }

   public RecipeType<?> m_6671_() {
      return BravirenVillageRecipeType.HAG_REPLACEMENT.get();
   }

   public ItemStack m_8042_() {
      // Builds a new stack of NEW_HAGS_CAULDRON on each call.
      return new ItemStack(BravirenVillageItems.NEW_HAGS_CAULDRON.get());
   }

   public static class HagReplacementSerializer implements RecipeSerializer<HagReplacementRecipe> {
      /**
       * Both fields decode the same way: entries for which m_43947_ is true are dropped, and an
       * empty remainder fails with "No ingredients for recipe". For example, a "base" of three
       * entries with one such entry yields two entries, while three such entries fail. Encoding
       * passes the stored lists through DataResult::success unchanged.
       */
      private final Codec<HagReplacementRecipe> codec = RecordCodecBuilder.create(
              (recipeInstance) ->
                      recipeInstance.group(Ingredient.f_290991_.listOf().fieldOf("base")
                                      .flatXmap((ingredients) -> {
                                         Ingredient[] ingredientArray = ingredients
                                                 .stream()
                                                 .filter((ingredient) -> !ingredient.m_43947_())
                                                 .toArray(Ingredient[]::new);
                                         if (ingredientArray.length == 0) {
                                            return DataResult.error(() -> "No ingredients for recipe");
                                         } else {
                                            return DataResult.success(NonNullList.m_122783_(Ingredient.f_43901_, ingredientArray));
                                         }
                                      }, DataResult::success).forGetter(HagReplacementRecipe::getBase),
                                              Ingredient.f_290991_.listOf().fieldOf("result")
                                                      .flatXmap((ingredients) -> {
                                                         Ingredient[] ingredientArray = ingredients.stream()
                                                                 .filter((ingredient) -> !ingredient.m_43947_())
                                                                 .toArray(Ingredient[]::new);
                                                         if (ingredientArray.length == 0) {
                                                            return DataResult.error(() -> "No ingredients for recipe");
                                                         } else {
                                                            return DataResult.success(NonNullList.m_122783_(Ingredient.f_43901_, ingredientArray));
                                                         }
                                                      }, DataResult::success).forGetter(HagReplacementRecipe::getResult)
                                      )
                                      .apply(recipeInstance, HagReplacementRecipe::new));

      public Codec<HagReplacementRecipe> m_292673_() {
         return this.codec;
      }

      @Override
      public HagReplacementRecipe m_8005_(FriendlyByteBuf buffer) {
         // Reads in the exact order m_6178_ writes: base count, base ingredients, result count,
         // result ingredients. A change on either side must be matched on the other.
         int i = buffer.m_130242_();
         // Pre-fills the list to the read count with Ingredient.f_43901_, so that set(j, ...) can
         // replace each position in turn.
         NonNullList<Ingredient> base = NonNullList.m_122780_(i, Ingredient.f_43901_);

         for(int j = 0; j < base.size(); ++j) {
            base.set(j, Ingredient.m_43940_(buffer));
         }

         int result = buffer.m_130242_();
         // Sized from the second count, which m_6178_ writes after all base ingredients.
         NonNullList<Ingredient> recipeResult = NonNullList.m_122780_(result, Ingredient.f_43901_);

         for(int j = 0; j < recipeResult.size(); ++j) {
            recipeResult.set(j, Ingredient.m_43940_(buffer));
         }

         return new HagReplacementRecipe(base, recipeResult);
      }

      @Override
      public void m_6178_(FriendlyByteBuf buffer, HagReplacementRecipe recipe) {
         // Writes every stored entry without the codec's filtering, so the reader rebuilds lists
         // of the same size.
         buffer.m_130130_(recipe.base.size());

         for (Ingredient ingredient : recipe.base) {
            ingredient.m_43923_(buffer);
         }

         buffer.m_130130_(recipe.result.size());

         for (Ingredient ingredient : recipe.result) {
            ingredient.m_43923_(buffer);
         }
      }
   }
}
