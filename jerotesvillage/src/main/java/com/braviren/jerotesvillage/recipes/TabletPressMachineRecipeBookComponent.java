/*
 * Client-side recipe book panel for the tablet press machine. It swaps in its own filter button
 * sprites and label. For TabletPressingRecipe entries, it places the output and each base and
 * addition ingredient at fixed slot positions. Every other recipe type falls through to the
 * inherited handling.
 */
package com.braviren.jerotesvillage.recipes;

import java.util.List;

import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TabletPressMachineRecipeBookComponent extends RecipeBookComponent {
    /**
     * Four sprite locations in the jerotesvillage namespace, handed to f_100270_ by m_5674_.
     */
    private static final WidgetSprites FILTER_SPRITES = new WidgetSprites(new ResourceLocation("jerotesvillage","recipe_book/tablet_press_machine_filter_enabled"), new ResourceLocation("jerotesvillage","recipe_book/tablet_press_machine_filter_disabled"), new ResourceLocation("jerotesvillage","recipe_book/tablet_press_machine_filter_enabled_highlighted"), new ResourceLocation("jerotesvillage","recipe_book/tablet_press_machine_filter_disabled_highlighted"));
    protected static final ResourceLocation FILTER_SPRITESS = new ResourceLocation("jerotesvillage", "textures/gui/tablet_press_machine_recipe_book.png");

    protected void m_5674_() {
        this.f_100270_.m_94624_(FILTER_SPRITES);
    }
    @Override
    public void m_7173_(RecipeHolder<?> recipeHolder, List<Slot> slots) {
        // Only TabletPressingRecipe gets this layout; the slots list must have at least four
        // entries because indices 1, 0 and 3 are read.
        if(recipeHolder.f_291008_() instanceof TabletPressingRecipe) {
            TabletPressingRecipe recipe = (TabletPressingRecipe) recipeHolder.f_291008_();
            ItemStack itemstack = recipe.m_8043_(this.f_100272_.f_91073_.m_9598_());
            this.f_100269_.m_100147_(recipeHolder);
            // The output is drawn at slot 1's position, from the stack m_8043_ returns using the
            // registry reached through f_100272_.f_91073_.
            this.f_100269_.m_100143_(Ingredient.m_43927_(itemstack), slots.get(1).f_40220_, slots.get(1).f_40221_);

            NonNullList<Ingredient> nonnulllist = NonNullList.m_122779_();

            nonnulllist.addAll(recipe.getBase());

            // Each base ingredient for which m_43947_ is false goes to slot 0's position, so
            // several base entries share that one spot.
            for(Ingredient ingredient2 : nonnulllist) {
                if (!ingredient2.m_43947_()) {
                    Slot slot2 = slots.get(0);
                    this.f_100269_.m_100143_(ingredient2, slot2.f_40220_, slot2.f_40221_);
                }
            }

            NonNullList<Ingredient> addition = NonNullList.m_122779_();

            addition.addAll(recipe.getAddition());

            // Additions go to slot 3's position; slot 2 is not used by this method.
            for(Ingredient ingredient2 : addition) {
                if (!ingredient2.m_43947_()) {
                    Slot slot2 = slots.get(3);
                    this.f_100269_.m_100143_(ingredient2, slot2.f_40220_, slot2.f_40221_);
                }
            }
        } else {
            super.m_7173_(recipeHolder, slots);
        }
    }

    /**
     * Translation key returned by m_5815_ as the filter label.
     */
    private static final Component FILTER_NAME = Component.m_237115_("gui.recipebook.toggleRecipes.jerotesvillage.tablet_press_machine");

    protected Component m_5815_() {
        return FILTER_NAME;
    }
}
