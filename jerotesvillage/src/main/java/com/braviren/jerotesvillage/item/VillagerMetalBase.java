package com.braviren.jerotesvillage.item;

import net.minecraft.world.item.Item;

/**
 * A lump of villager metal. Given to an adult smith villager (armorer, toolsmith, weaponsmith or
 * forger) it is worked into an ingot or scrap (ItemEvent does that); the item then cools down.
 */
public class VillagerMetalBase extends Item {
    /**
     * No properties are set, so every option stays at the Item.Properties defaults.
     */
    public VillagerMetalBase() {
        super(new Item.Properties());
    }
}
