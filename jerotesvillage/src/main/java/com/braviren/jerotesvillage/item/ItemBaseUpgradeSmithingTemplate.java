package com.braviren.jerotesvillage.item;

import net.minecraft.world.item.Item;

/**
 * Base of the mod's upgrade smithing templates: a plain item; each template writes its own
 * description, applies-to and ingredients lines.
 */
public class ItemBaseUpgradeSmithingTemplate extends Item {
    /**
     * Adds no behavior; the properties pass straight to Item.
     */
    public ItemBaseUpgradeSmithingTemplate(Item.Properties properties) {
        super(properties);
    }
}
