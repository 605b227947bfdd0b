/*
 * Defines the TABLET_PRESSING recipe: two ingredient lists (base and addition), an output stack
 * and a book category. Its serializer builds the recipe from data through a codec and moves it
 * over a network buffer. The codec filters both lists, rejects any list left empty, and fills in
 * MISC when no category is given. The buffer reader and writer share a fixed order (base,
 * addition, result, category name) that must stay in step. TabletPressMachineRecipeBookComponent
 * reads getBase, getAddition and m_8043_ to place ingredients in the recipe book.
 */
package com.braviren.jerotesvillage.recipes;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeSerializers;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeType;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import javax.annotation.Nullable;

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

public class TabletPressingRecipe implements Recipe<Container> {
    /**
     * Primary ingredients; when decoded by the codec it has at least one entry, and none for which
     * m_43947_ is true.
     */
    private final NonNullList<Ingredient> base;
    /**
     * Second ingredient list, filtered and checked like base; the recipe book draws it at slot 3.
     */
    private final NonNullList<Ingredient> addition;
    /**
     * Output stack; m_5874_ and m_8043_ hand out m_41777_ of it, while getResult returns the
     * stored stack itself.
     */
    private final ItemStack result;
    /**
     * Book category; the codec sets MISC when the data omits it.
     */
    private final TabletPressingCraftingBookCategory category;

    /**
     * Keeps the given lists and stack by reference rather than building new ones.
     */
    public TabletPressingRecipe(NonNullList<Ingredient> base, NonNullList<Ingredient> addition, ItemStack result, TabletPressingCraftingBookCategory category) {
        this.base = base;
        this.addition = addition;
        this.result = result;
        this.category = category;
    }

    public NonNullList<Ingredient> getAddition() {
        return this.addition;
    }

    public NonNullList<Ingredient> getBase() {
        return this.base;
    }

    public NonNullList<Ingredient> m_7527_() {
        // Builds a new list on each call, holding all base entries followed by all addition
        // entries. For example, base [a] and addition [b, c] give [a, b, c]. Changing the returned
        // list leaves the recipe's own lists untouched.
        NonNullList<Ingredient> nonnulllist = NonNullList.m_122779_();
        nonnulllist.addAll(base);
        nonnulllist.addAll(addition);
        return nonnulllist;
    }

    public ItemStack getResult() {
        return this.result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Returns false for every container and level.
        return false;
    }

    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Ignores both arguments and returns m_41777_ of the stored stack rather than the field.
        return this.result.m_41777_();
    }

    public boolean m_8004_(int width, int height) {
        // Accepts any width and height.
        return true;
    }

    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return this.result.m_41777_();
    }

    public RecipeType<?> m_6671_() {
        return BravirenVillageRecipeType.TABLET_PRESSING.get();
    }

    @Nullable
    public TabletPressingCraftingBookCategory category() {
        return this.category;
    }

    public ItemStack m_8042_() {
        // Builds a new stack of VILLAGER_BLOCK_PHYSICIAN on each call.
        return new ItemStack(BravirenVillageItems.VILLAGER_BLOCK_PHYSICIAN.get());
    }

    public RecipeSerializer<?> m_7707_() {
        return BravirenVillageRecipeSerializers.TABLET_PRESSING.get();
    }

    public static class TabletPressingSerializer implements RecipeSerializer<TabletPressingRecipe> {

        /**
         * "base" and "addition" decode the same way: entries for which m_43947_ is true are
         * removed, and an empty remainder fails with "No ingredients for recipe". So an "addition"
         * of two such entries rejects the whole recipe. Encoding returns the stored lists as they
         * are.
         */
        private final Codec<TabletPressingRecipe> codec = RecordCodecBuilder.create(
                (recipeInstance) ->
                        recipeInstance.group(
                                Ingredient.f_290991_.listOf().fieldOf("base")
                                        .flatXmap((ingredients) -> {
                                            Ingredient[] aingredient = ingredients.stream().filter((ingredient) -> {
                                                return !ingredient.m_43947_();
                                            }).toArray((size) -> {
                                                return new Ingredient[size];
                                            });
                                            if (aingredient.length == 0) {
                                                return DataResult.error(() -> {
                                                    return "No ingredients for recipe";
                                                });
                                            } else {
                                                return DataResult.success(NonNullList.m_122783_(Ingredient.f_43901_, aingredient));
                                            }
                                        }, DataResult::success).forGetter(TabletPressingRecipe::getBase),
                                Ingredient.f_290991_.listOf().fieldOf("addition")
                                        .flatXmap((ingredients) -> {
                                            Ingredient[] aingredient = ingredients.stream().filter((ingredient) -> {
                                                return !ingredient.m_43947_();
                                            }).toArray((size) -> {
                                                return new Ingredient[size];
                                            });
                                            if (aingredient.length == 0) {
                                                return DataResult.error(() -> {
                                                    return "No ingredients for recipe";
                                                });
                                            } else {
                                                return DataResult.success(NonNullList.m_122783_(Ingredient.f_43901_, aingredient));
                                            }
                                        }, DataResult::success).forGetter(TabletPressingRecipe::getAddition),
                                                ItemStack.f_302323_.fieldOf("result").forGetter(TabletPressingRecipe::getResult),
                                                TabletPressingCraftingBookCategory.CODEC.fieldOf("category").orElse(TabletPressingCraftingBookCategory.MISC).forGetter(recipe -> recipe.category)
                                )
                                .apply(recipeInstance, TabletPressingRecipe::new));

        public Codec<TabletPressingRecipe> m_292673_() {
            return this.codec;
        }

        @Override
        public TabletPressingRecipe m_8005_(FriendlyByteBuf buffer) {
            // Reads in the order m_6178_ writes: base count and entries, addition count and
            // entries, output stack, then category name.
            int i = buffer.m_130242_();
            // Pre-filled with Ingredient.f_43901_ to the read size, so each position can be
            // replaced by set.
            NonNullList<Ingredient> base = NonNullList.m_122780_(i, Ingredient.f_43901_);

            for(int j = 0; j < base.size(); ++j) {
                base.set(j, Ingredient.m_43940_(buffer));
            }

            int addition = buffer.m_130242_();
            NonNullList<Ingredient> recipeaddition = NonNullList.m_122780_(addition, Ingredient.f_43901_);

            for(int j = 0; j < recipeaddition.size(); ++j) {
                recipeaddition.set(j, Ingredient.m_43940_(buffer));
            }

            ItemStack itemstack = buffer.m_130267_();
            // The category travels as its enum constant name; valueOf throws
            // IllegalArgumentException if the string matches no constant.
            TabletPressingCraftingBookCategory category = TabletPressingCraftingBookCategory.valueOf(buffer.m_130277_());
            return new TabletPressingRecipe(base, recipeaddition, itemstack, category);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, TabletPressingRecipe recipe) {
            // Writes every stored entry unfiltered, so list sizes survive the round trip.
            buffer.m_130130_(recipe.base.size());

            for (Ingredient ingredient : recipe.base) {
                ingredient.m_43923_(buffer);
            }

            buffer.m_130130_(recipe.addition.size());

            for (Ingredient ingredient : recipe.addition) {
                ingredient.m_43923_(buffer);
            }

            buffer.m_130055_(recipe.result);
            // Written with name() so that valueOf in m_8005_ can map it back to the same constant.
            buffer.m_130070_(recipe.category.name());
        }
    }
}
