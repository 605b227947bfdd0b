/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/** The game's items that this mod reads, each registered under its id in the minecraft namespace. */
public class Items {
    public Items() { }
    /**
     * A plain item here; the game's air is an AirItem bound to the air block.
     */
    public static final net.minecraft.world.item.Item f_41852_ = register("air", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Not fire resistant here, unlike the game's netherite sword, which is built with fire
     * resistance and so survives fire and lava when dropped.
     */
    public static final net.minecraft.world.item.Item f_42393_ = register("netherite_sword", new net.minecraft.world.item.SwordItem(net.minecraft.world.item.Tiers.NETHERITE, 3, -2.4F, new net.minecraft.world.item.Item.Properties()));
    /** The sixteen dyes (minecraft:<colour>_dye), which the mod reads by their kind (a wool gemsbok takes their colour). */
    static { for (net.minecraft.world.item.DyeColor c : net.minecraft.world.item.DyeColor.values()) register(c.name().toLowerCase(java.util.Locale.ROOT) + "_dye", new net.minecraft.world.item.DyeItem(c, new net.minecraft.world.item.Item.Properties())); }
    /** The netherite pickaxe (a pickaxe of the netherite tier; the launcher's and the pickaxe tag's), which the mod does not name. */
    static { register("netherite_pickaxe", new net.minecraft.world.item.PickaxeItem(net.minecraft.world.item.Tiers.NETHERITE, 1, -2.8F, new net.minecraft.world.item.Item.Properties())); }
    public static final net.minecraft.world.item.Item f_42586_ = register("ghast_tear", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * The heads and skull here are plain items that can be neither placed nor worn, unlike the
     * game's, which are their blocks' items and uncommon in rarity.
     */
    public static final net.minecraft.world.item.Item f_260451_ = register("piglin_head", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42682_ = register("creeper_head", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42681_ = register("zombie_head", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42678_ = register("skeleton_skull", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42689_ = register("firework_star", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Beehive, bee nest and the other blocks made here with plain Item rather than BlockItem
     * cannot be placed, unlike their block items in the game.
     */
    public static final net.minecraft.world.item.Item f_42785_ = register("beehive", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42786_ = register("bee_nest", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Stacks to 64 here; the game's bundle is a BundleItem that stacks to one.
     */
    public static final net.minecraft.world.item.Item f_151058_ = register("bundle", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42402_ = register("feather", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * A plain item here, not the game's FireworkRocketItem, so using it does nothing.
     */
    public static final net.minecraft.world.item.Item f_42688_ = register("firework_rocket", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Banners here stack to 64 and cannot be placed; the game's stack to 16.
     */
    public static final net.minecraft.world.item.Item f_42664_ = register("yellow_banner", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42660_ = register("white_banner", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42398_ = register("stick", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_151056_ = register("axolotl_bucket", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Stacks to 64 and plays nothing here; the game's goat horn stacks to one.
     */
    public static final net.minecraft.world.item.Item f_220219_ = register("goat_horn", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42423_ = register("wooden_axe", new net.minecraft.world.item.AxeItem(net.minecraft.world.item.Tiers.WOOD, 6.0F, -3.2F, new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42420_ = register("wooden_sword", new net.minecraft.world.item.SwordItem(net.minecraft.world.item.Tiers.WOOD, 3, -2.4F, new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42386_ = register("iron_axe", new net.minecraft.world.item.AxeItem(net.minecraft.world.item.Tiers.IRON, 6.0F, -3.1F, new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42363_ = register("blue_ice", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Stacks to 64 here and places no cart; the game's minecart stacks to one.
     */
    public static final net.minecraft.world.item.Item f_42449_ = register("minecart", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42479_ = register("golden_boots", armor(net.minecraft.world.item.ArmorMaterials.GOLD, net.minecraft.world.item.ArmorItem.Type.BOOTS));
    public static final net.minecraft.world.item.Item f_42478_ = register("golden_leggings", armor(net.minecraft.world.item.ArmorMaterials.GOLD, net.minecraft.world.item.ArmorItem.Type.LEGGINGS));
    public static final net.minecraft.world.item.Item f_42477_ = register("golden_chestplate", armor(net.minecraft.world.item.ArmorMaterials.GOLD, net.minecraft.world.item.ArmorItem.Type.CHESTPLATE));
    public static final net.minecraft.world.item.Item f_42476_ = register("golden_helmet", armor(net.minecraft.world.item.ArmorMaterials.GOLD, net.minecraft.world.item.ArmorItem.Type.HELMET));
    public static final net.minecraft.world.item.Item f_42430_ = register("golden_sword", new net.minecraft.world.item.SwordItem(net.minecraft.world.item.Tiers.GOLD, 3, -2.4F, new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42475_ = register("diamond_boots", armor(net.minecraft.world.item.ArmorMaterials.DIAMOND, net.minecraft.world.item.ArmorItem.Type.BOOTS));
    public static final net.minecraft.world.item.Item f_42474_ = register("diamond_leggings", armor(net.minecraft.world.item.ArmorMaterials.DIAMOND, net.minecraft.world.item.ArmorItem.Type.LEGGINGS));
    public static final net.minecraft.world.item.Item f_42473_ = register("diamond_chestplate", armor(net.minecraft.world.item.ArmorMaterials.DIAMOND, net.minecraft.world.item.ArmorItem.Type.CHESTPLATE));
    public static final net.minecraft.world.item.Item f_42472_ = register("diamond_helmet", armor(net.minecraft.world.item.ArmorMaterials.DIAMOND, net.minecraft.world.item.ArmorItem.Type.HELMET));
    public static final net.minecraft.world.item.Item f_42388_ = register("diamond_sword", new net.minecraft.world.item.SwordItem(net.minecraft.world.item.Tiers.DIAMOND, 3, -2.4F, new net.minecraft.world.item.Item.Properties()));
    /**
     * Leather armour is plain ArmorItem here, not the game's dyeable kind, so it holds no colour.
     */
    public static final net.minecraft.world.item.Item f_42463_ = register("leather_boots", armor(net.minecraft.world.item.ArmorMaterials.LEATHER, net.minecraft.world.item.ArmorItem.Type.BOOTS));
    public static final net.minecraft.world.item.Item f_42462_ = register("leather_leggings", armor(net.minecraft.world.item.ArmorMaterials.LEATHER, net.minecraft.world.item.ArmorItem.Type.LEGGINGS));
    public static final net.minecraft.world.item.Item f_42408_ = register("leather_chestplate", armor(net.minecraft.world.item.ArmorMaterials.LEATHER, net.minecraft.world.item.ArmorItem.Type.CHESTPLATE));
    public static final net.minecraft.world.item.Item f_42407_ = register("leather_helmet", armor(net.minecraft.world.item.ArmorMaterials.LEATHER, net.minecraft.world.item.ArmorItem.Type.HELMET));
    public static final net.minecraft.world.item.Item f_42471_ = register("iron_boots", armor(net.minecraft.world.item.ArmorMaterials.IRON, net.minecraft.world.item.ArmorItem.Type.BOOTS));
    public static final net.minecraft.world.item.Item f_42470_ = register("iron_leggings", armor(net.minecraft.world.item.ArmorMaterials.IRON, net.minecraft.world.item.ArmorItem.Type.LEGGINGS));
    public static final net.minecraft.world.item.Item f_42469_ = register("iron_chestplate", armor(net.minecraft.world.item.ArmorMaterials.IRON, net.minecraft.world.item.ArmorItem.Type.CHESTPLATE));
    public static final net.minecraft.world.item.Item f_42468_ = register("iron_helmet", armor(net.minecraft.world.item.ArmorMaterials.IRON, net.minecraft.world.item.ArmorItem.Type.HELMET));
    public static final net.minecraft.world.item.Item f_42467_ = register("chainmail_boots", armor(net.minecraft.world.item.ArmorMaterials.CHAIN, net.minecraft.world.item.ArmorItem.Type.BOOTS));
    public static final net.minecraft.world.item.Item f_42466_ = register("chainmail_leggings", armor(net.minecraft.world.item.ArmorMaterials.CHAIN, net.minecraft.world.item.ArmorItem.Type.LEGGINGS));
    public static final net.minecraft.world.item.Item f_42465_ = register("chainmail_chestplate", armor(net.minecraft.world.item.ArmorMaterials.CHAIN, net.minecraft.world.item.ArmorItem.Type.CHESTPLATE));
    public static final net.minecraft.world.item.Item f_42464_ = register("chainmail_helmet", armor(net.minecraft.world.item.ArmorMaterials.CHAIN, net.minecraft.world.item.ArmorItem.Type.HELMET));
    public static final net.minecraft.world.item.Item f_42383_ = register("iron_sword", new net.minecraft.world.item.SwordItem(net.minecraft.world.item.Tiers.IRON, 3, -2.4F, new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42655_ = register("lead", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Stacks to 64 and is not thrown here; the game's ender pearl stacks to 16.
     */
    public static final net.minecraft.world.item.Item f_42584_ = register("ender_pearl", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Not fire resistant here, unlike the game's netherite ingot and ancient debris.
     */
    public static final net.minecraft.world.item.Item f_42418_ = register("netherite_ingot", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42411_ = register("bow", new net.minecraft.world.item.BowItem(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42412_ = register("arrow", new net.minecraft.world.item.ArrowItem(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42740_ = register("shield", new net.minecraft.world.item.ShieldItem(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_220222_ = register("pearlescent_froglight", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_220221_ = register("verdant_froglight", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_220220_ = register("ochre_froglight", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42613_ = register("fire_charge", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42355_ = register("scute", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41867_ = register("seagrass", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42499_ = register("bone_meal", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42211_ = register("large_fern", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41865_ = register("fern", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42210_ = register("tall_grass", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_303642_ = register("short_grass", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42405_ = register("wheat", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_276594_ = register("torchflower_seeds", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_271133_ = register("pitcher_pod", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42733_ = register("beetroot_seeds", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42577_ = register("pumpkin_seeds", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42578_ = register("melon_seeds", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42404_ = register("wheat_seeds", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41870_ = register("white_wool", new net.minecraft.world.item.BlockItem(net.minecraft.world.level.block.Blocks.f_50041_, new net.minecraft.world.item.Item.Properties()));
    /** The other colours' wool, each its block's item (what a sheep's loot table names). */
    static {
        String[] colours = {"orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};
        net.minecraft.world.level.block.Block[] wool = {net.minecraft.world.level.block.Blocks.f_50042_, net.minecraft.world.level.block.Blocks.f_50096_, net.minecraft.world.level.block.Blocks.f_50097_, net.minecraft.world.level.block.Blocks.f_50098_, net.minecraft.world.level.block.Blocks.f_50099_, net.minecraft.world.level.block.Blocks.f_50100_, net.minecraft.world.level.block.Blocks.f_50101_, net.minecraft.world.level.block.Blocks.f_50102_, net.minecraft.world.level.block.Blocks.f_50103_, net.minecraft.world.level.block.Blocks.f_50104_, net.minecraft.world.level.block.Blocks.f_50105_, net.minecraft.world.level.block.Blocks.f_50106_, net.minecraft.world.level.block.Blocks.f_50107_, net.minecraft.world.level.block.Blocks.f_50108_, net.minecraft.world.level.block.Blocks.f_50109_};
        for (int i = 0; i < colours.length; i++) register(colours[i] + "_wool", new net.minecraft.world.item.BlockItem(wool[i], new net.minecraft.world.item.Item.Properties()));
    }
    public static final net.minecraft.world.item.Item f_42574_ = register("shears", new net.minecraft.world.item.ShearsItem(new net.minecraft.world.item.Item.Properties().m_41503_(238)));
    public static final net.minecraft.world.item.Item f_42009_ = register("chest", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_151016_ = register("spore_blossom", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42401_ = register("string", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41863_ = register("cobweb", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Glow berries, like the sweet berries below, are not food here and plant nothing, as the
     * game's do.
     */
    public static final net.minecraft.world.item.Item f_151079_ = register("glow_berries", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Raw chicken here lacks the game's chance of hunger on eating.
     */
    public static final net.minecraft.world.item.Item f_42581_ = register("chicken", new net.minecraft.world.item.Item(food(2, 0.3F, true)));
    public static final net.minecraft.world.item.Item f_42450_ = register("saddle", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41947_ = register("pink_tulip", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42206_ = register("sunflower", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41939_ = register("dandelion", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41953_ = register("red_mushroom", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41952_ = register("brown_mushroom", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42454_ = register("leather", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42585_ = register("blaze_rod", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41981_ = register("torch", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Stacks to 64 and is common here; the game's totem stacks to one and is uncommon.
     */
    public static final net.minecraft.world.item.Item f_42747_ = register("totem_of_undying", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42692_ = register("quartz", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41982_ = register("cactus", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42518_ = register("slime_ball", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_151000_ = register("copper_block", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41912_ = register("gold_block", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Apples here, plain and golden, are not food and are common; in the game all three are food,
     * the golden apple rare and the enchanted one epic.
     */
    public static final net.minecraft.world.item.Item f_42410_ = register("apple", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42437_ = register("enchanted_golden_apple", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42436_ = register("golden_apple", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * The empty bucket here stacks to 64 and picks up nothing; the game's stacks to 16. The filled
     * buckets here likewise stack to 64, where the game's stack to one.
     */
    public static final net.minecraft.world.item.Item f_42446_ = register("bucket", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42780_ = register("sweet_berries", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42447_ = register("water_bucket", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42455_ = register("milk_bucket", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42587_ = register("gold_nugget", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42417_ = register("gold_ingot", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_151052_ = register("copper_ingot", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42416_ = register("iron_ingot", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41830_ = register("sand", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42200_ = register("ancient_debris", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42415_ = register("diamond", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41831_ = register("red_sand", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42403_ = register("gunpowder", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41996_ = register("tnt", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42018_ = register("stone_bricks", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42201_ = register("crying_obsidian", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_41980_ = register("obsidian", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42616_ = register("emerald", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42517_ = register("book", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Stacks to 64 and is common here; the game's enchanted book stacks to one and is uncommon.
     */
    public static final net.minecraft.world.item.Item f_42690_ = register("enchanted_book", new net.minecraft.world.item.EnchantedBookItem(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_151055_ = register("powder_snow_bucket", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_151049_ = register("amethyst_shard", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42451_ = register("redstone", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42534_ = register("lapis_lazuli", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42484_ = register("flint", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42413_ = register("coal", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_151053_ = register("raw_gold", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_151051_ = register("raw_copper", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_151050_ = register("raw_iron", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42590_ = register("glass_bottle", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42789_ = register("honeycomb_block", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42784_ = register("honeycomb", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42788_ = register("honey_block", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Not food here and stacks to 64; the game's honey bottle is drunk and stacks to 16.
     */
    public static final net.minecraft.world.item.Item f_42787_ = register("honey_bottle", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Rotten flesh here lacks the game's likely hunger effect on eating.
     */
    public static final net.minecraft.world.item.Item f_42583_ = register("rotten_flesh", new net.minecraft.world.item.Item(food(4, 0.1F, true)));
    public static final net.minecraft.world.item.Item f_42592_ = register("fermented_spider_eye", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Not food here; the game's spider eye is food that poisons.
     */
    public static final net.minecraft.world.item.Item f_42591_ = register("spider_eye", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42658_ = register("mutton", new net.minecraft.world.item.Item(food(2, 0.3F, true)));
    public static final net.minecraft.world.item.Item f_41902_ = register("sponge", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    /**
     * Stacks to 64 and is not thrown here; the game's snowball stacks to 16.
     */
    public static final net.minecraft.world.item.Item f_42452_ = register("snowball", new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
    public static final net.minecraft.world.item.Item f_42526_ = register("cod", new net.minecraft.world.item.Item(food(2, 0.1F, false)));
    public static final net.minecraft.world.item.Item f_42527_ = register("salmon", new net.minecraft.world.item.Item(food(2, 0.1F, false)));
    public static final net.minecraft.world.item.Item f_42528_ = register("tropical_fish", new net.minecraft.world.item.Item(food(1, 0.1F, false)));
    /**
     * No effects here; the game's pufferfish poisons, starves and sickens whoever eats it.
     */
    public static final net.minecraft.world.item.Item f_42529_ = register("pufferfish", new net.minecraft.world.item.Item(food(1, 0.1F, false)));

    /** The properties of a food: its hunger points, saturation, and whether it is meat. */
    private static net.minecraft.world.item.Item.Properties food(int nutrition, float saturation, boolean meat) {
        net.minecraft.world.food.FoodProperties.Builder food = new net.minecraft.world.food.FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation);
        return new net.minecraft.world.item.Item.Properties().m_41489_((meat ? food.m_38757_() : food).m_38767_());
    }
    /** A piece of armour of that material and type. */
    private static net.minecraft.world.item.Item armor(net.minecraft.world.item.ArmorMaterial material, net.minecraft.world.item.ArmorItem.Type type) {
        return new net.minecraft.world.item.ArmorItem(material, type, new net.minecraft.world.item.Item.Properties());
    }
    /** Registers the game's item under minecraft:<id> (the loader loads this class before the mods). */
    private static net.minecraft.world.item.Item register(java.lang.String id, net.minecraft.world.item.Item item) {
        // Registers into Forge's item registry; the game's Items registers into its built-in item
        // registry.
        net.minecraftforge.registries.ForgeRegistries.ITEMS.register(new net.minecraft.resources.ResourceLocation("minecraft", id), item);
        return item;
    }
}
