/*
 * Declares twenty-six loot table ids as constants. A ResourceLocation only names a table, so each
 * id is resolved when loot is rolled, against whatever table the loaded data packs provide under
 * that id. An id with no table behind it yields the empty table and drops nothing.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.resources.ResourceLocation;

/** The mod's built-in loot tables (gifts of the professions, fishing...), by id jerotesvillage:<field name in lower case>. */
public class BravirenVillageBuiltInLootTable {
    /**
     * Resolves to loot_tables/bartender_gift.json in the jerotesvillage namespace of the data;
     * every other constant here follows the same path pattern with its own name.
     */
    public static final ResourceLocation BARTENDER_GIFT = new ResourceLocation("jerotesvillage", "bartender_gift");
    public static final ResourceLocation BEEKEEPER_GIFT = new ResourceLocation("jerotesvillage", "beekeeper_gift");
    public static final ResourceLocation BREEDER_GIFT = new ResourceLocation("jerotesvillage", "breeder_gift");
    public static final ResourceLocation BUILDER_GIFT = new ResourceLocation("jerotesvillage", "builder_gift");
    public static final ResourceLocation CAPTAIN_GIFT = new ResourceLocation("jerotesvillage", "captain_gift");
    public static final ResourceLocation CHEF_GIFT = new ResourceLocation("jerotesvillage", "chef_gift");
    public static final ResourceLocation COACHMAN_GIFT = new ResourceLocation("jerotesvillage", "coachman_gift");
    public static final ResourceLocation CONSCRIPTION_GIFT = new ResourceLocation("jerotesvillage", "conscription_gift");
    /**
     * The one id here without the _gift suffix; it follows the same namespace and path rule as the
     * others.
     */
    public static final ResourceLocation FISHING = new ResourceLocation("jerotesvillage", "fishing");
    public static final ResourceLocation FORGER_GIFT = new ResourceLocation("jerotesvillage", "forger_gift");
    public static final ResourceLocation HAWKER_GIFT = new ResourceLocation("jerotesvillage", "hawker_gift");
    public static final ResourceLocation HORSEMAN_GIFT = new ResourceLocation("jerotesvillage", "horseman_gift");
    public static final ResourceLocation HUNTER_GIFT = new ResourceLocation("jerotesvillage", "hunter_gift");
    public static final ResourceLocation ILLAGER_GIFT = new ResourceLocation("jerotesvillage", "illager_gift");
    public static final ResourceLocation JAILER_GIFT = new ResourceLocation("jerotesvillage", "jailer_gift");
    public static final ResourceLocation LAMPLIGHTER_GIFT = new ResourceLocation("jerotesvillage", "lamplighter_gift");
    public static final ResourceLocation MAGICIAN_GIFT = new ResourceLocation("jerotesvillage", "magician_gift");
    public static final ResourceLocation MERCHANT_GIFT = new ResourceLocation("jerotesvillage", "merchant_gift");
    public static final ResourceLocation MESSENGER_GIFT = new ResourceLocation("jerotesvillage", "messenger_gift");
    public static final ResourceLocation OBSERVER_GIFT = new ResourceLocation("jerotesvillage", "observer_gift");
    public static final ResourceLocation PHYSICIAN_GIFT = new ResourceLocation("jerotesvillage", "physician_gift");
    public static final ResourceLocation PIGLIN_GIFT = new ResourceLocation("jerotesvillage", "piglin_gift");
    public static final ResourceLocation PISCATOR_GIFT = new ResourceLocation("jerotesvillage", "piscator_gift");
    public static final ResourceLocation SHOPKEEPER_GIFT = new ResourceLocation("jerotesvillage", "shopkeeper_gift");
    public static final ResourceLocation VILLAGEHEAD_GIFT = new ResourceLocation("jerotesvillage", "villagehead_gift");
    public static final ResourceLocation WITCH_GIFT = new ResourceLocation("jerotesvillage", "witch_gift");
}
