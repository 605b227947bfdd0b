/*
 * Draws a mob's inventory container screen. It picks a normal or a larger texture depending on
 * whether the mob is an ArchnosedHornbeastEntity with a chest of more than 15 slots. It lays out
 * one slot sprite per chest slot, adds saddle and armor slot sprites when the mob supports them,
 * and renders the mob itself. m_88315_ stores the mouse position in xMouse/yMouse before
 * delegating, and the drawing method reads those fields to offset the rendered mob.
 */
package com.braviren.jerotesvillage.client.gui;

import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.jerotesvillage.entity.Animal.ArchnosedHornbeastEntity;
import com.braviren.jerotesvillage.world.inventory.SuchInventoryMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.player.Inventory;

public class OtherSuchInventoryScreen extends AbstractContainerScreen<SuchInventoryMenu> {
    public static final ResourceLocation CHEST_SLOTS_SPRITE = new ResourceLocation("braviren", "textures/gui/sprites/container/horse/chest_slots.png");
    public static final ResourceLocation SADDLE_SLOT_SPRITE = new ResourceLocation("braviren", "textures/gui/sprites/container/horse/saddle_slot.png");
    public static final ResourceLocation LLAMA_ARMOR_SLOT_SPRITE = new ResourceLocation("braviren", "textures/gui/sprites/container/horse/llama_armor_slot.png");
    public static final ResourceLocation ARMOR_SLOT_SPRITE = new ResourceLocation("braviren", "textures/gui/sprites/container/horse/armor_slot.png");
    public static final ResourceLocation HORSE_INVENTORY_LOCATION = new ResourceLocation("braviren", "textures/gui/container/horse.png");
    public static final ResourceLocation HORSE_INVENTORY_LARGE_LOCATION = new ResourceLocation("braviren", "textures/gui/container/horse_large.png");
    public static final ResourceLocation SLOT = new ResourceLocation("braviren", "textures/gui/sprites/container/mob_inventory/slot.png");
    /**
     * Taken from the menu once, at construction; every type check in the drawing method tests this
     * one instance.
     */
    private final Mob mob;
    /**
     * Written by m_88315_ on each call and read when drawing the mob, so the mob uses the position
     * from the latest call.
     */
    private float xMouse;
    private float yMouse;
    private static final int INV_SLOT_SIZE = 18;
    private static final int INV_COLUMNS_PER_ROW = 5;
    /**
     * Chest slots go five to a row, and three such rows (15 slots) fit before the layout switches
     * to the larger texture and a second grid.
     */
    private static final int INV_PER_LINE_SWITCH = 3;

    public OtherSuchInventoryScreen(SuchInventoryMenu suchInventoryMenu, Inventory inventory, Component component) {
        super(suchInventoryMenu, inventory, component);
        this.mob = (suchInventoryMenu).mob;
    }

    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // i and j are half the differences f_96543_ minus f_97726_ and f_96544_ minus f_97727_;
        // the saddle, armor and mob positions below are measured from them, while the chest slot
        // grids use f_97735_ and f_97736_.
        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;
        if (this.mob instanceof ArchnosedHornbeastEntity chestEntity && chestEntity.hasChest()) {
            // More than 15 slots, e.g. 16, selects the larger image, drawn as a fixed 268 by 185
            // region of a 320 by 320 texture instead of f_97726_ by f_97727_.
            if (chestEntity.getInventorySize() > INV_PER_LINE_SWITCH * INV_COLUMNS_PER_ROW) {
                guiGraphics.m_280163_(HORSE_INVENTORY_LARGE_LOCATION, i, j, 0.0F, 0.0F, 268, 185, 320, 320);
            } else {
                guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, i, j, 0, 0, this.f_97726_, this.f_97727_);
            }
        } else {
            guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, i, j, 0, 0, this.f_97726_, this.f_97727_);
        }

        Entity mob = this.mob;
        if (mob instanceof ArchnosedHornbeastEntity chestEntity && chestEntity.hasChest()) {
            int inventorySize = chestEntity.getInventorySize();
            if (inventorySize <= INV_PER_LINE_SWITCH * INV_COLUMNS_PER_ROW) {
                // Ceiling division: 12 slots give lineCount (12+4)/5 = 3 and remainder 2, so rows
                // of 5, 5 and 2; 10 slots give remainder 0, so the last row stays at 5; 0 slots
                // give lineCount 0 and nothing is drawn.
                int lineCount = (inventorySize + INV_COLUMNS_PER_ROW - 1) / INV_COLUMNS_PER_ROW;
                int remainder = inventorySize % INV_COLUMNS_PER_ROW;
                int lastRowSlots = remainder == 0 ? INV_COLUMNS_PER_ROW : remainder;
                for (int height = 0; height < lineCount; height++) {
                    int currentRowSlots = (height == lineCount - 1) ? lastRowSlots : INV_COLUMNS_PER_ROW;
                    for (int width = 0; width < currentRowSlots; width++) {
                        guiGraphics.m_280163_(SLOT, this.f_97735_ + 80 + width * INV_SLOT_SIZE, this.f_97736_ + 18 + height * INV_SLOT_SIZE, 0.0F, 0.0F, 18, 18, 18, 18);
                    }
                }
            } else {
                // Above 15 slots the left grid is three full rows of five; remainder is fixed at 0
                // so the last row is full too.
                int lineCount = INV_PER_LINE_SWITCH;
                int remainder = 0;
                int lastRowSlots = remainder == 0 ? INV_COLUMNS_PER_ROW : remainder;
                for (int height = 0; height < lineCount; height++) {
                    int currentRowSlots = (height == lineCount - 1) ? lastRowSlots : INV_COLUMNS_PER_ROW;
                    for (int width = 0; width < currentRowSlots; width++) {
                        guiGraphics.m_280163_(SLOT, this.f_97735_ + 80 + width * INV_SLOT_SIZE, this.f_97736_ + 18 + height * INV_SLOT_SIZE, 0.0F, 0.0F, 18, 18, 18, 18);
                    }
                }

                // Slots beyond the first full grid go into a four-wide grid on the right
                inventorySize -= INV_PER_LINE_SWITCH * INV_COLUMNS_PER_ROW;
                // Same ceiling division with four columns: 22 slots leave 7, giving lineCount
                // (7+3)/4 = 2 and remainder 3, so rows of 4 and 3, placed 169 pixels right of
                // f_97735_ and one pixel higher than the left grid.
                lineCount = (inventorySize + (INV_COLUMNS_PER_ROW - 1) - 1) / (INV_COLUMNS_PER_ROW - 1);
                remainder = inventorySize % (INV_COLUMNS_PER_ROW - 1);
                lastRowSlots = remainder == 0 ? INV_COLUMNS_PER_ROW - 1 : remainder;
                for (int height = 0; height < lineCount; height++) {
                    int currentRowSlots = (height == lineCount - 1) ? lastRowSlots : INV_COLUMNS_PER_ROW - 1;
                    for (int width = 0; width < currentRowSlots; width++) {
                        guiGraphics.m_280163_(SLOT, this.f_97735_ + 169 + width * INV_SLOT_SIZE, this.f_97736_ + 17 + height * INV_SLOT_SIZE, 0.0F, 0.0F, 18, 18, 18, 18);
                    }
                }
            }
        }

        // When the mob is Saddleable and its m_6741_ returns true, the saddle sprite sits one slot
        // height (18) above the armor slot at j+35.
        if (mob instanceof Saddleable saddleable && saddleable.m_6741_()) {
            guiGraphics.m_280163_(SADDLE_SLOT_SPRITE, i + 7, j + 35 - 18, 0.0F, 0.0F, 18, 18, 18, 18);
        }

        if (mob instanceof ArmorEntity armorEntity && armorEntity.canWearArmor()) {
            // A Llama that is also an ArmorEntity gets the llama armor sprite; any other
            // ArmorEntity that can wear armor gets the generic one at the same spot.
            if (this.mob instanceof Llama) {
                guiGraphics.m_280163_(LLAMA_ARMOR_SLOT_SPRITE, i + 7, j + 35, 0.0F, 0.0F, 18, 18, 18, 18);
            } else {
                guiGraphics.m_280163_(ARMOR_SLOT_SPRITE, i + 7, j + 35, 0.0F, 0.0F, 18, 18, 18, 18);
            }
        }

        // The last two float arguments are differences between points near the mob and the stored
        // mouse position, so they depend on m_88315_ having run first.
        InventoryScreen.m_274545_(guiGraphics, i + 51, j + 60, 17, (float)(i + 51) - this.xMouse, (float)(j + 75 - 50) - this.yMouse, this.mob);
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Stored before calling super so that any use of xMouse/yMouse during that call sees this
        // call's position, not the previous one.
        this.xMouse = (float)mouseX;
        this.yMouse = (float)mouseY;
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // Called after super, so whatever it draws lands on top of everything super drew.
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
