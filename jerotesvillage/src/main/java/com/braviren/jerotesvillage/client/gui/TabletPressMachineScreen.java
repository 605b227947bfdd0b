/*
 * Screen for the tablet press machine that shares its layout, drawing and input with a
 * TabletPressMachineRecipeBookComponent. During setup the component decides the container's
 * horizontal position (f_97735_), and a button recomputes that position after calling m_100384_.
 * Each input event goes to the component first and reaches the superclass only when the component
 * doesn't take it. The drawing method shows a progress sprite that shrinks as the menu's making
 * ticks approach 600.
 */
package com.braviren.jerotesvillage.client.gui;

import com.braviren.jerotesvillage.recipes.TabletPressMachineRecipeBookComponent;
import com.braviren.jerotesvillage.world.inventory.TabletPressMachineMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TabletPressMachineScreen extends AbstractContainerScreen<TabletPressMachineMenu> implements RecipeUpdateListener {
    private static final ResourceLocation PROGRESS_SPRITE = new ResourceLocation("jerotesvillage", "container/tablet_press_machine/tablet_press_machine_progress");
    private static final ResourceLocation PROGRESS_SPRITES = new ResourceLocation("jerotesvillage", "textures/gui/sprites/container/tablet_press_machine/tablet_press_machine_progress.png");
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/gui/container/tablet_press_machine.png");
    private static final ResourceLocation RECIPE_BUTTON_LOCATION = new ResourceLocation("textures/gui/recipe_button.png");
    /**
     * One component for the screen's whole life; m_5564_ hands out this same instance.
     */
    private final TabletPressMachineRecipeBookComponent recipeBookComponent = new TabletPressMachineRecipeBookComponent();
    /**
     * Set during setup when f_96543_ is below 379; together with the component's m_100385_ it
     * decides whether drawing and clicks bypass the superclass.
     */
    private boolean widthTooNarrow;

    public TabletPressMachineScreen(TabletPressMachineMenu tabletPressMachineMenu, Inventory inventory, Component component) {
        super(tabletPressMachineMenu, inventory, component);
    }

    public void m_181908_() {
        super.m_181908_();
        // The component is ticked after the superclass on every call.
        this.recipeBookComponent.m_100386_();
    }

    protected void m_7856_() {
        super.m_7856_();
        // Half of f_97726_ minus what f_96547_.m_92852_ returns for f_96539_.
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
        this.widthTooNarrow = this.f_96543_ < 379;
        // The component has to be initialised with widthTooNarrow and the menu before m_181401_ is
        // asked for f_97735_ on the next line; the cast assumes the menu is a RecipeBookMenu.
        this.recipeBookComponent.m_100309_(this.f_96543_, this.f_96544_, this.f_96541_, this.widthTooNarrow, (RecipeBookMenu) this.f_97732_);
        this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
        // The button sits 20 pixels right of f_97735_; its callback recomputes f_97735_ after
        // m_100384_ and moves the button so it keeps that offset.
        this.m_142416_(new ImageButton(this.f_97735_ + 20, this.f_96544_ / 2 - 49, 20, 18, 0, 0, 19, RECIPE_BUTTON_LOCATION, (button) -> {
            this.recipeBookComponent.m_100384_();
            this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
            button.m_264152_(this.f_97735_ + 20, this.f_96544_ / 2 - 49);
        }));
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // In this case only this screen's own drawing method and the component are drawn, and
        // super is skipped.
        if (this.recipeBookComponent.m_100385_() && this.widthTooNarrow) {
            m_7286_(guiGraphics, partialTick, mouseX, mouseY);
            this.recipeBookComponent.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        } else {
            super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            this.recipeBookComponent.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            this.recipeBookComponent.m_280128_(guiGraphics, this.f_97735_, this.f_97736_, true, partialTick);
        }

        this.m_280072_(guiGraphics, mouseX, mouseY);
        // Both branches end with m_280072_ and then the component's m_280545_, so the component's
        // output is drawn last.
        this.recipeBookComponent.m_280545_(guiGraphics, this.f_97735_, this.f_97736_, mouseX, mouseY);
    }

    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int i = this.f_97735_;
        int j = this.f_97736_;
        guiGraphics.m_280218_(LOCATION, i, j, 0, 0, this.f_97726_, this.f_97727_);

        int makingTicks = this.f_97732_.getMakingTicks();
        // Example: makingTicks 150 gives progress 0.25 and progressHeight (int)(32 * 0.75) = 24,
        // so the sprite is cut from its top down to 24 of 32 rows.
        int totalTicks = 600;

        if (makingTicks > 0) {
            float progress = (float) makingTicks / totalTicks;
            int progressHeight = (int) (32 * (1 - progress));
            // At 600 ticks the height is 0, and above 600 it goes negative; both cases skip
            // drawing.
            if (progressHeight > 0) {
                guiGraphics.m_280163_(PROGRESS_SPRITES, i + 55, j + 26, 0.0F, 0.0F, 64, progressHeight, 64, 32);
            }
        }
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (this.recipeBookComponent.m_6375_(mouseX, mouseY, button)) {
            // Focus moves to the component whenever it handles the click.
            this.m_7522_(this.recipeBookComponent);
            return true;
        } else {
            // When narrow and the component's m_100385_ is true, the click is reported as handled
            // without reaching super.
            return this.widthTooNarrow && this.recipeBookComponent.m_100385_() || super.m_6375_(mouseX, mouseY, button);
        }
    }

    protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType clickType) {
        super.m_6597_(slot, slotId, mouseButton, clickType);
        // The component is told about the slot after the superclass has handled the click.
        this.recipeBookComponent.m_6904_(slot);
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return this.recipeBookComponent.m_7933_(keyCode, scanCode, modifiers) ? false : super.m_7933_(keyCode, scanCode, modifiers);
    }

    protected boolean m_7467_(double mouseX, double mouseY, int left, int top, int button) {
        // flag is true only when the point lies outside the rectangle starting at left/top and
        // spanning f_97726_ by f_97727_; the result also needs the component's m_100297_ to agree.
        boolean flag = mouseX < (double)left || mouseY < (double)top || mouseX >= (double)(left + this.f_97726_) || mouseY >= (double)(top + this.f_97727_);
        return this.recipeBookComponent.m_100297_(mouseX, mouseY, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, button) && flag;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        // Short-circuits, so super sees the character only when the component returns false.
        return this.recipeBookComponent.m_5534_(codePoint, modifiers) || super.m_5534_(codePoint, modifiers);
    }

    public void m_6916_() {
        // Only the component is notified; nothing on this screen changes.
        this.recipeBookComponent.m_100387_();
    }

    public RecipeBookComponent m_5564_() {
        return this.recipeBookComponent;
    }
}
