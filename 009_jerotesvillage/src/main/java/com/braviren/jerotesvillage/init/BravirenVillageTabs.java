/*
 * Builds the mod's one creative-mode tab and fills it with a long, hand-ordered list of the mod's
 * items. A DeferredRegister holds the tab's supplier. When Forge runs that supplier,
 * CreativeModeTab.builder() assembles a translated title, an icon supplier and a display callback.
 * The callback pushes entries into the tab's output one after another, so call order is display
 * order. Five static helpers return pre-configured ItemStacks: two carry banner pattern layers,
 * and three pass a fresh stack through a mod setter (one also renames it). The private
 * generatePresetPaintings appends one painting stack per tagged variant, sorted by the static
 * comparator.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.entity.Animal.IrishtailChickenEntity;
import com.braviren.jerotesvillage.item.Greyscale;
import com.braviren.jerotesvillage.item.ItemCatchBaseAdd;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.decoration.Painting;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.entity.BannerPatterns;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members and is never instantiated. Class initialization creates REGISTRY,
 * queues the tab supplier on it and builds PAINTING_COMPARATOR. None of the tab-building code runs
 * until Forge invokes the queued supplier and, later, the display callback.
 */
public class BravirenVillageTabs {
	/**
	 * Deferred register for the creative-tab registry under the namespace "jerotesvillage".
	 * Nothing is created until this register is attached to a mod event bus; after that Forge
	 * calls each queued supplier during registration. The same namespace literal is repeated in
	 * the translation keys and the painting tag location below as separate strings, so changing it
	 * means editing each occurrence.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_,
			"jerotesvillage");
	/**
	 * Registers the tab as "jerotesvillage_tab". The RegistryObject stays empty until registration
	 * runs, so calling get() on it earlier fails. The supplier sets a translated title, an icon
	 * supplier, the display callback and Forge's withSearchBar, then builds. The icon supplier
	 * makes a fresh villager metal ingot stack each time it is invoked, so that item is only
	 * resolved when the icon is needed, not at class load.
	 */
	public static final RegistryObject<CreativeModeTab> JEROTESVILLAGE_TAB = REGISTRY.register("jerotesvillage_tab",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.jerotesvillage.jerotesvillage_tab"))
					.m_257737_(() -> new ItemStack(BravirenVillageItems.VILLAGER_METAL_INGOT.get()))
					.m_257501_((parameters, tabData) -> {
						// Display callback; it runs when the tab's contents are built, receiving
						// display parameters and an output. Each m_246326_ call adds a default
						// stack of an item taken from a RegistryObject, and each m_246342_ call
						// adds an already prepared ItemStack. Entries appear exactly in call
						// order, so moving a line moves the item in the tab. Vanilla's output
						// throws IllegalStateException when a stack equal in item and tag data to
						// an earlier one is added, so each plain item may appear only once.
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_WORLD_EXPLORATION_GUIDE.get());
						tabData.m_246326_(BravirenVillageItems.THE_VILLAGE_CHRONICLE.get());
						// Villager metal building blocks: the solid block and its base block, then
						// door, trapdoor and pressure plate. The output neither groups nor sorts
						// anything itself, so keeping variants contiguous is done purely by line
						// order.
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_BASE_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_DOOR.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_TRAPDOOR.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_PRESSURE_PLATE.get());
						// Carved brick family in base, stairs, slab, wall order, then two other
						// carved blocks. This base-block-first, shapes-after layout recurs in the
						// stone sets further down.
						tabData.m_246326_(BravirenVillageItems.CARVED_BRICKS.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_BRICK_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_BRICK_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_BRICK_WALL.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_VILLAGER_CONCERTINA_WIRE.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_LODESTONE.get());
						// Uses the stack-taking overload because CarvedBanner returns a fully
						// configured ItemStack (pattern layers, hidden tooltip part, custom name)
						// rather than an item. CarvedBanner allocates a new stack on every call,
						// so each rebuild of the tab gets its own copy.
						tabData.m_246342_(CarvedBanner());
						// Every item here comes through a BravirenVillageItems RegistryObject, so
						// an item that failed to register surfaces as a get() failure the first
						// time the tab is filled, not at class load.
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_WORLD_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_WORLD_PORTAL_BLOCK.get());
						// Crafting materials for the villager metal set, then a key. The ingot
						// listed here is the same item the icon supplier uses, but the icon is a
						// separate stack that is not a tab entry, so it does not count as a
						// duplicate.
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_INGOT.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_BASE.get());
						tabData.m_246326_(BravirenVillageItems.SCRAP_VILLAGER_METAL.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_WORLD_KEY.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_MORTAR_AND_PESTLE.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_SYRINGE.get());
						// Four javelins: plain, heal, anesthetic and transport. Each is its own
						// registered item rather than one item with differing tag data, which is
						// why plain m_246326_ calls are enough here.
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_JAVELIN.get());
						tabData.m_246326_(BravirenVillageItems.HEAL_JAVELIN.get());
						tabData.m_246326_(BravirenVillageItems.ANESTHETIC_JAVELIN.get());
						tabData.m_246326_(BravirenVillageItems.TRANSPORT_JAVELIN.get());
						// Beast armour pair in war-beast-then-giant-beast order; the same pair
						// order is repeated for the ominous, qoaiku, serpon, rambler leather and
						// meror metal sets, which keeps those sets aligned in the tab.
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_WAR_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_GIANT_BEAST_ARMOR.get());
						// Villager metal tools as sword, axe, pickaxe, shovel, hoe, then bow and
						// crossbow. Serpon and meror metal reuse this five-tool order; qoaiku uses
						// a knife in the sword position.
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_SWORD.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_AXE.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_PICKAXE.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_SHOVEL.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_HOE.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_BOW.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_CROSSBOW.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_VILLAGER_SPECTRAL_ARROW.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_SHILED.get());
						// Armour pieces go helmet, chestplate, leggings, boots, here and in each
						// armour set below; the giant monster set additionally inserts a horned
						// helmet between helmet and chestplate.
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_BOOTS.get());
						// The smithing upgrade template sits directly before the four armour
						// pieces sharing its name prefix. The same template-then-pieces layout
						// recurs for the noble, explorer iron, explorer, slavery supervisor, scaly
						// bear, magicka scale, serpon powerhouse and meror standard sets.
						tabData.m_246326_(BravirenVillageItems.CARVED_LEADER_UPGRADE_SMITHING_TEMPLATE.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_LEADER_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_LEADER_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_LEADER_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_LEADER_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.SHRAPNEL_LAUNCHER.get());
						// Six tablets and a bandage. ANESTHETIC_TABLET is not part of this run; it
						// is added much later, next to the anesthetic bandage, arrow and throwing
						// ball.
						tabData.m_246326_(BravirenVillageItems.THERAPEUTIC_TABLET.get());
						tabData.m_246326_(BravirenVillageItems.FIRM_TABLET.get());
						tabData.m_246326_(BravirenVillageItems.VIOLENT_TABLET.get());
						tabData.m_246326_(BravirenVillageItems.DEXTEROUS_TABLET.get());
						tabData.m_246326_(BravirenVillageItems.DEBILITATED_TABLET.get());
						tabData.m_246326_(BravirenVillageItems.ABLEPSIA_TABLET.get());
						tabData.m_246326_(BravirenVillageItems.BANDAGE.get());
						tabData.m_246326_(BravirenVillageItems.CERTIFICATE_OF_HONOR_FOR_HERO_OF_THE_VILLAGE.get());
						// Decorative and utility items. SPEAR_MACHINE_ITEM and UNICYCLE_ITEM are
						// separate entries from the SPEAR_MACHINE_SPAWN_EGG and UNICYCLE_SPAWN_EGG
						// added a few lines later, so both forms appear in the tab.
						tabData.m_246326_(BravirenVillageItems.DOLPHIN_COPPER_DECORATION.get());
						tabData.m_246326_(BravirenVillageItems.ILLAGER_SIGNAL_LIGHT.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_FLAG.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_CONTACTER.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_HORSE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_HORN.get());
						tabData.m_246326_(BravirenVillageItems.ARMOR_STAND_ARM_SET.get());
						tabData.m_246326_(BravirenVillageItems.SPEAR_MACHINE_ITEM.get());
						tabData.m_246326_(BravirenVillageItems.UNICYCLE_ITEM.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_INVITATION.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_VILLAGER_ITEM.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_DOG_WHISTLE.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_IRON_GOLEM_CORE.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_AMETHYST_FLUTE.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_LEAD.get());
						// Spawn eggs for the preceding group; most themed sections below likewise
						// end with their eggs, after blocks, materials, gear and food.
						tabData.m_246326_(BravirenVillageItems.SPEAR_MACHINE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.UNICYCLE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_VILLAGER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_HOUND_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_IRON_GOLEM_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_ALLAY_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CARVED_LLAMA_SPAWN_EGG.get());
						// Twenty-six villager block items: the plain block first, then one per
						// suffix. Each is a distinct registered item, so the length of this run
						// alone decides how much room the set takes in the tab.
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_WITCH.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_OBSERVER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_SHOPKEEPER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_VILLAGEHEAD.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_FORGER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_CHEF.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_HUNTER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_PHYSICIAN.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_CONSCRIPTION.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_BARTENDER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_LAMPLIGHTER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_HORSEMAN.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_COACHMAN.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_BUILDER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_BREEDER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_HAWKER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_JAILER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_PISCATOR.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_MAGICIAN.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_CAPTAIN.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_MESSENGER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_DYE_MERCHANT.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_ILLAGER.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_PIGLIN.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_BLOCK_BEEKEEPER.get());
						// Two second rounder heads, then twelve spawn eggs. MEROR_SPAWN_EGG sits
						// here, far from the meror metal section that begins with the ruin stone
						// bricks.
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_ZOMBIE_HEAD.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_SKELETON_SKULL.get());
						tabData.m_246326_(BravirenVillageItems.VIEWER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_SKELETON_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CHIBAO_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_ZOMBIE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_SKELETON_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_SPIDER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.ENDER_STOWAWAY_SPAWN_EGG.get());
						// Coffin blocks in full-then-empty pairs, followed by SEDIMENT_COFFIN,
						// which has no empty counterpart in this list.
						tabData.m_246326_(BravirenVillageItems.RESURRECTER_COFFIN.get());
						tabData.m_246326_(BravirenVillageItems.RESURRECTER_EMPTY_COFFIN.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_LORD_COFFIN.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_LORD_EMPTY_COFFIN.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_COFFIN.get());
						// Sediment mud brick family in base, stairs, slab, wall order, then the
						// paste and the urn.
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_MUD_BRICKS.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_MUD_BRICK_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_MUD_BRICK_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_MUD_BRICK_WALL.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_MOISTURE_PROOF_PASTE.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_URN.get());
						tabData.m_246326_(BravirenVillageItems.RESURRECTER_HEAD.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_CATACOMBS_MAP.get());
						// Ancient second rounder weapons: melee from dagger to warhammer, then bow
						// with its arrow, then shield. Ammunition directly after its launcher
						// matches the villager metal and meror metal layouts.
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_DAGGER.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_SWORD.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_WAR_AXE.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_MACE.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_GREATSWORD.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BATTLE_AXE.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_WARHAMMER.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BOW.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_ARROW.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_SHIELD.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BOOTS.get());
						// Heavy armour listed straight after the lighter set with the same prefix,
						// so the two four-piece sets sit side by side.
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.FUNERARY_SHEET.get());
						// The template's get() is wrapped onto the next line only for width; it is
						// still a single m_246326_ call.
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_UPGRADE_SMITHING_TEMPLATE
								.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_LORD_ROBE_PIECES.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_SEDIMENT_LORD.get());
						// Sediment spawn eggs close the sediment section, with the lord's egg
						// after those of the guards.
						tabData.m_246326_(BravirenVillageItems.RESURRECTER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_GUARD_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_SOUL_STABILIZER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.HEAVY_ARMORED_SEDIMENT_GUARD_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SEDIMENT_LORD_SPAWN_EGG.get());
						// Prosperous items and music disc, then their one spawn egg, so this small
						// section ends with its egg like the larger ones.
						tabData.m_246326_(BravirenVillageItems.PROSPEROUS_PERFUME.get());
						tabData.m_246326_(BravirenVillageItems.PROSPEROUS_POUCH.get());
						tabData.m_246326_(BravirenVillageItems.ENVOY_FAN.get());
						tabData.m_246326_(BravirenVillageItems.PROSPEROUS_ENVOY_FLOWER.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_PROSPEROUS_ENVOY.get());
						tabData.m_246326_(BravirenVillageItems.PROSPEROUS_ENVOY_SPAWN_EGG.get());
						// Start of the ominous section. Torch, records, maps, gem, teleport stone
						// and deployer come before the weapons and armour, matching how earlier
						// sections list materials before gear.
						tabData.m_246326_(BravirenVillageItems.OMINOUS_TORCH.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_TRACKED_ROCORD.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_MAP.get());
						tabData.m_246326_(BravirenVillageItems.GUIDELINES_FOR_THE_CRAFT_OF_THE_SECONDER_ROUND_GEM.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_GEM.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_WORLD_TELEPORT_STONE.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_BANNER_RAID_TAG_DEPLOYER.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_CAMP_MAP.get());
						tabData.m_246326_(BravirenVillageItems.EXECUTIONERS_AXE.get());
						tabData.m_246326_(BravirenVillageItems.EXECUTIONERS_HAMMER.get());
						tabData.m_246326_(BravirenVillageItems.EXECUTIONERS_HALBERD.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_BOMB.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_CUTLASS.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_DAGGER.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_MACE.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_BOW.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_JAVELIN.get());
						tabData.m_246326_(BravirenVillageItems.SLAVERY_SUPERVISOR_HAMMER_WHIP.get());
						tabData.m_246326_(BravirenVillageItems.FIREPOWER_POURER_CHAINSAW.get());
						tabData.m_246326_(BravirenVillageItems.FIREPOWER_POURER_CROSSBOW.get());
						tabData.m_246326_(BravirenVillageItems.CRAZY_AXE.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_WAR_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_GIANT_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_IRON_UPGRADE_SMITHING_TEMPLATE.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_IRON_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_IRON_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_IRON_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_IRON_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_UPGRADE_SMITHING_TEMPLATE.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.HORNED_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.SLAVERY_SUPERVISOR_UPGRADE_SMITHING_TEMPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SLAVERY_SUPERVISOR_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.SLAVERY_SUPERVISOR_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SLAVERY_SUPERVISOR_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.SLAVERY_SUPERVISOR_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_PROBE.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_BANNER_PROJECTION_EMERALD_FRAGMENT.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_OMINOUS_BANNER_PROJECTION.get());
						// Twenty-three spawn eggs for the ominous section, the longest
						// uninterrupted egg run in the callback.
						tabData.m_246326_(BravirenVillageItems.BOUND_ZOMBIE_VILLAGER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.EXPLORER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.EXECUTIONER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MAPMAKER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.DEFECTOR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BANNER_BEARER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BLASTER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.TRUMPETER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.TELEPORTER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CYCLONER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.JAVELIN_THROWER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.ZOMBIE_KEEPER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_SORCERER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FIRE_SPITTER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WILD_FINDER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SUBMARINER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.LAMP_WIZARD_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SLAVERY_SUPERVISOR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FIREPOWER_POURER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.NECROMANCY_WARLOCK_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.GAVILER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.AX_CRAZY_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.OMINOUS_BANNER_PROJECTION_SPAWN_EGG.get());
						// Start of the bitter cold section: terrain blocks, a torch and plants,
						// then a full wood set.
						tabData.m_246326_(BravirenVillageItems.SNOW_FROZEN_SOIL.get());
						tabData.m_246326_(BravirenVillageItems.ICE_ROCK.get());
						tabData.m_246326_(BravirenVillageItems.TORCH_OF_FIRM_ICE.get());
						tabData.m_246326_(BravirenVillageItems.FRAGRANT_LAWN.get());
						tabData.m_246326_(BravirenVillageItems.CYAN_ROOT.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_SNOW_FLOWER.get());
						// Wood set order used here and for the wonderland and black yellow sets:
						// log, wood, stripped log, stripped wood, planks, stairs, slab, fence,
						// fence gate, door, trapdoor, pressure plate, button, sign, hanging sign,
						// leaves, sapling, boat, chest boat. A new wood type added in the same
						// order lines up with the others.
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_LOG.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_WOOD.get());
						tabData.m_246326_(BravirenVillageItems.STRIPPED_BITTER_COLD_LOG.get());
						tabData.m_246326_(BravirenVillageItems.STRIPPED_BITTER_COLD_WOOD.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_PLANKS.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_FENCE.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_FENCE_GATE.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_DOOR.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_TRAPDOOR.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_PRESSURE_PLATE.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_BUTTON.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_SIGN.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_HANGING_SIGN.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_LEAVES.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_SAPLING.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_BOAT.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_CHEST_BOAT.get());
						// Fish come as raw, cooked, bucket triples; the same triple appears for
						// jewelroamer, starbrite, abyssaler, bright grass carp, chromasnap bass,
						// lake loach, sun crab and flowminnow. Greyscale differs, since its raw
						// entry is the prepared stack from GreyScale.
						tabData.m_246326_(BravirenVillageItems.BITTER_COD.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_BITTER_COD.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COD_BUCKET.get());
						tabData.m_246326_(BravirenVillageItems.GIANT_MONSTER_HAIR.get());
						tabData.m_246326_(BravirenVillageItems.GIANT_MONSTER_HORN.get());
						tabData.m_246326_(BravirenVillageItems.GIANT_MONSTER_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.GIANT_MONSTER_HORNED_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.GIANT_MONSTER_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.GIANT_MONSTER_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.GIANT_MONSTER_BOOTS.get());
						// Lizard meat raw then cooked, followed by fat, hair, a bell, a map and a
						// throwing ball.
						tabData.m_246326_(BravirenVillageItems.MEGANOSE_SNOW_LIZARD_MEAT.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_MEGANOSE_SNOW_LIZARD_MEAT.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_FAT.get());
						tabData.m_246326_(BravirenVillageItems.FROST_YETI_HAIR.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_BELL.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_IGLOO_MAP.get());
						tabData.m_246326_(BravirenVillageItems.ICE_ROCK_THROWING_BALL.get());
						tabData.m_246326_(BravirenVillageItems.MYOPIA_GLASSES.get());
						tabData.m_246326_(BravirenVillageItems.PRESBYOPIC_GLASSES.get());
						tabData.m_246326_(BravirenVillageItems.SUNGLASSES.get());
						tabData.m_246326_(BravirenVillageItems.CORROSIVER_BUGLE.get());
						tabData.m_246326_(BravirenVillageItems.CORROSIVER_CLAW.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_FIRM_ICE.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_HAMMER.get());
						tabData.m_246326_(BravirenVillageItems.CORROSIVER_BROKEN_HORN.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_CORROSIVER.get());
						// Twelve bitter cold spawn eggs; the corrosiver egg comes last, after the
						// corrosiver drops and disc listed above.
						tabData.m_246326_(BravirenVillageItems.BITTER_COD_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.GIANT_MONSTER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BIG_WOOL_GEMSBOK_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FLUFFMOUND_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.LITTLE_VELVET_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEGANOSE_SNOW_LIZARD_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SNOWY_APE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.DRACOGNATHUS_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BITTER_COLD_WIND_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FROST_YETI_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.PRIMORDIER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CORROSIVER_SPAWN_EGG.get());
						// Purple sandstone family: sand, sandstone, stairs, slab, wall, chiseled,
						// smooth with stairs and slab, cut with slab. The glitter and sun
						// sandstone sets below repeat this exact order.
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SANDSTONE_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SANDSTONE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SANDSTONE_WALL.get());
						tabData.m_246326_(BravirenVillageItems.CHISELED_PURPLE_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.SMOOTH_PURPLE_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.SMOOTH_PURPLE_SANDSTONE_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.SMOOTH_PURPLE_SANDSTONE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.CUT_PURPLE_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.CUT_PURPLE_SANDSTONE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.PINK_CACTUS.get());
						tabData.m_246326_(BravirenVillageItems.ENCHANTED_STONE.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_CREEPER_HEAD.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_HEAD.get());
						// Four cauldron blocks kept together; each is a separately registered
						// item, not one item with variant data.
						tabData.m_246326_(BravirenVillageItems.HAGS_CAULDRON.get());
						tabData.m_246326_(BravirenVillageItems.UNSTABLE_HAGS_CAULDRON.get());
						tabData.m_246326_(BravirenVillageItems.DIRTY_HAGS_CAULDRON.get());
						tabData.m_246326_(BravirenVillageItems.NEW_HAGS_CAULDRON.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_GECKO_TAIL.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SANDWICH.get());
						tabData.m_246326_(BravirenVillageItems.WITCH_COVEN_MAP.get());
						tabData.m_246326_(BravirenVillageItems.WITCH_RESIDENCE_MAP.get());
						// Spirve armour set, then a run of thirty spirve-prefixed items from broom
						// to lid.
						tabData.m_246326_(BravirenVillageItems.SPIRVE_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_BROOM.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_DUSTPAN.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_INSECT_NET.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_MOP.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_KITCHEN_KNIFE.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_SPATULA.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_PAN.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_GOURD_LADLE.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_SAW.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_FRAME_SAW.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_PINCER.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_SISSORS.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_RAZOR.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_DUSTER.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_BROKEN_BOOTLE.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_FORK.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_STUB.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_CHOPPER.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_MORNING_STAR.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_HAMMER.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_FLAIL.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_HORSEWHIP.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_HOOK.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_RULER.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_WOODEN_BACK_SCRATCHER.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_LADLE.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_FIRESTICK.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_SICKLE.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_WRENCH.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_LID.get());
						// Witch and hag items, the hag's music disc and two alchemy bombs, all
						// before the section's eggs.
						tabData.m_246326_(BravirenVillageItems.LIGHTNING_WORM_CHITIN.get());
						tabData.m_246326_(BravirenVillageItems.EVIL_POTION.get());
						tabData.m_246326_(BravirenVillageItems.BIG_WITCHS_HAT.get());
						tabData.m_246326_(BravirenVillageItems.HAG_EYE.get());
						tabData.m_246326_(BravirenVillageItems.HAGS_BRUSH.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_HAG_EYE.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_HAG_HAIR.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_PURPLE_SAND_HAG.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_ALCHEMY_BOMB.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_EXPLOSIVE_ALCHEMY_BOMB.get());
						// Sixteen purple sand section spawn eggs, ending with the hag.
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_GECKO_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SANDSTONE_BEAST_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_RABBIT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_CAMEL_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_SCORPION_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_CREEPER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_WITCH_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WITCH_SCHOLAR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SPIRVE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.ROTTEN_DOG_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BIG_WITCH_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.LIGHTNING_WORM_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.COHORT_HAG_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.COVEN_HAG_ONE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.COVEN_HAG_TWO_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_SAND_HAG_SPAWN_EGG.get());
						// Start of the glitter sand section: gravel first, then the shared
						// sandstone shape order.
						tabData.m_246326_(BravirenVillageItems.GEMSTONE_GRAVEL.get());
						tabData.m_246326_(BravirenVillageItems.GLITTER_SAND.get());
						tabData.m_246326_(BravirenVillageItems.GLITTER_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.GLITTER_SANDSTONE_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.GLITTER_SANDSTONE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.GLITTER_SANDSTONE_WALL.get());
						tabData.m_246326_(BravirenVillageItems.CHISELED_GLITTER_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.SMOOTH_GLITTER_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.SMOOTH_GLITTER_SANDSTONE_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.SMOOTH_GLITTER_SANDSTONE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.CUT_GLITTER_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.CUT_GLITTER_SANDSTONE_SLAB.get());
						// Gemstone and qoaiku metal blocks and a prize machine block, then raw
						// materials in gemstone, fragments, nugget, ingot order.
						tabData.m_246326_(BravirenVillageItems.GEMSTONE_ANEMONE.get());
						tabData.m_246326_(BravirenVillageItems.OCEAN_GEMSTONE_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_METAL_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.GREYSCALE_PRIZE_MACHINE.get());
						tabData.m_246326_(BravirenVillageItems.OCEAN_GEMSTONE.get());
						tabData.m_246326_(BravirenVillageItems.OCEAN_GEMSTONE_FRAGMENTS.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_METAL_NUGGET.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_METAL_INGOT.get());
						// Qoaiku gear: throwing knives, tools, weapons, fishing rod, beast armour
						// pair and armour set.
						tabData.m_246326_(BravirenVillageItems.GEMSTONE_THROWING_KNIVES.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_KNIFE.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_AXE.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_PICKAXE.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_SHOVEL.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_HOE.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_DAGGER.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_TRIDENT.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_ROUND_SHIELD.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_SPIKE.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_FISHING_ROD.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_WAR_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_GIANT_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_BOOTS.get());
						// GREYSCALE reaches the tab only through this prepared stack, whose size
						// GreyScale sets to 5. No m_246326_ call adds the item plainly, so a
						// greyscale stack without that size never shows up here.
						tabData.m_246342_(GreyScale());
						tabData.m_246326_(BravirenVillageItems.COOKED_GREYSCALE.get());
						tabData.m_246326_(BravirenVillageItems.GREYSCALE_BUCKET.get());
						tabData.m_246326_(BravirenVillageItems.JEWELROAMER.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_JEWELROAMER.get());
						tabData.m_246326_(BravirenVillageItems.JEWELROAMER_BUCKET.get());
						tabData.m_246326_(BravirenVillageItems.STARBRITE.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_STARBRITE.get());
						tabData.m_246326_(BravirenVillageItems.STARBRITE_BUCKET.get());
						tabData.m_246326_(BravirenVillageItems.ABYSSALER.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_ABYSSALER.get());
						tabData.m_246326_(BravirenVillageItems.ABYSSALER_BUCKET.get());
						// Solish lists meat instead of a whole fish, and benthict lists only a
						// bucket, so these two break the raw-cooked-bucket pattern.
						tabData.m_246326_(BravirenVillageItems.SOLISH_MEAT.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_SOLISH_MEAT.get());
						tabData.m_246326_(BravirenVillageItems.BENTHICT_BUCKET.get());
						// Bulge rod and powder, then malignasaur drops and gear, the seawave
						// trident, a scale and a potion, ending with the gemstone malignasaur
						// disc.
						tabData.m_246326_(BravirenVillageItems.BULGE_ROD.get());
						tabData.m_246326_(BravirenVillageItems.BULGE_POWDER.get());
						tabData.m_246326_(BravirenVillageItems.MALIGNASAUR_TEETH.get());
						tabData.m_246326_(BravirenVillageItems.MALIGNASAUR_ARROW.get());
						tabData.m_246326_(BravirenVillageItems.MALIGNASAUR_FISHGIG.get());
						tabData.m_246326_(BravirenVillageItems.MALIGNASAUR_BAIT_FISHGIG.get());
						tabData.m_246326_(BravirenVillageItems.SEAWAVE_TRIDENT.get());
						tabData.m_246326_(BravirenVillageItems.MARINE_ROTILES_FINE_SCALE.get());
						tabData.m_246326_(BravirenVillageItems.SEA_MONSTER_POTION.get());
						tabData.m_246326_(BravirenVillageItems.GEMSTONE_MALIGNASAUR_SCALE.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_GEMSTONE_MALIGNASAUR.get());
						// Fifteen sea section spawn eggs.
						tabData.m_246326_(BravirenVillageItems.GREYSCALE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.JEWELROAMER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.STARBRITE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.ABYSSALER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SOLISH_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BENTHICT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.PRANCED_DOLPHIN_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MALIALOSAUR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MALIGNASAUR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.QOAIKU_SEEKER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BULGE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FURY_BULGE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SEAWAVE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FURY_SEAWAVE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.GEMSTONE_MALIGNASAUR_SPAWN_EGG.get());
						// Start of the bright section: cobblestone family in base, stairs, slab,
						// wall order, then grasses, flowers, a head, a drum and crates.
						tabData.m_246326_(BravirenVillageItems.BRIGHT_COBBLESTONE.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_COBBLESTONE_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_COBBLESTONE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_COBBLESTONE_WALL.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_GRASS.get());
						tabData.m_246326_(BravirenVillageItems.TALL_BRIGHT_GRASS.get());
						tabData.m_246326_(BravirenVillageItems.FLASHING_GRASS.get());
						tabData.m_246326_(BravirenVillageItems.PURPLE_PONUO.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_DANDELION.get());
						tabData.m_246326_(BravirenVillageItems.WHITE_BREEZE_VIOLET.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_ALOE.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_ALOE_BUNDLE.get());
						tabData.m_246326_(BravirenVillageItems.GLOW_SHINE.get());
						tabData.m_246326_(BravirenVillageItems.TANGLER_HEAD.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_LAND_DRUM.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_NIGRUM_CRATE.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_MELON_CRATE.get());
						tabData.m_246326_(BravirenVillageItems.GOLDEN_BRIGHT_MELON_CRATE.get());
						// Crops and foods: nigrum raw, cooked and as soup; melon with seeds,
						// rotten and golden forms; then a hammer named after the golden melon.
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_NIGRUM.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_SECOND_ROUND_NIGRUM.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_NIGRUM_SOUP.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_MELON.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_MELON_SEEDS.get());
						tabData.m_246326_(BravirenVillageItems.ROTTEN_BRIGHT_MELON.get());
						tabData.m_246326_(BravirenVillageItems.GOLDEN_BRIGHT_MELON.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_GOLDEN_MELON_HAMMER.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUND_ALOE_LEAF.get());
						tabData.m_246326_(BravirenVillageItems.ALOE_VERA_PULP.get());
						tabData.m_246326_(BravirenVillageItems.HERO_SOUP.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_LAND_DRUMSTICK.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_GRASS_UMBRELLA.get());
						// Throwables and launchers: stone, metal, glass and potion balls, then
						// sling, slingshot and bola.
						tabData.m_246326_(BravirenVillageItems.THROWING_STUBBORN_STONE.get());
						tabData.m_246326_(BravirenVillageItems.VILLAGER_METAL_THROWING_BALL.get());
						tabData.m_246326_(BravirenVillageItems.GLASS_THROWING_BALL.get());
						tabData.m_246326_(BravirenVillageItems.POTION_THROWING_BALL.get());
						tabData.m_246326_(BravirenVillageItems.LEATHER_SLING.get());
						tabData.m_246326_(BravirenVillageItems.WOODEN_SLINGSHOT.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_BOLA.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_GRASS_CARP.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_BRIGHT_GRASS_CARP.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_GRASS_CARP_BUCKET.get());
						tabData.m_246326_(BravirenVillageItems.CHROMASNAP_BASS.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_CHROMASNAP_BASS.get());
						tabData.m_246326_(BravirenVillageItems.CHROMASNAP_BASS_BUCKET.get());
						tabData.m_246326_(BravirenVillageItems.LAKE_LOACH.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_LAKE_LOACH.get());
						tabData.m_246326_(BravirenVillageItems.LAKE_LOACH_BUCKET.get());
						// Prepared stack from IrishtailChickenEgg, added right before the mod's
						// own IRISHTAIL_CHICKEN_EGG. One is built from a vanilla Items constant
						// and the other from the mod's item registry, so the output's duplicate
						// check does not set them against each other.
						tabData.m_246342_(IrishtailChickenEgg());
						tabData.m_246326_(BravirenVillageItems.IRISHTAIL_CHICKEN_EGG.get());
						// Scaly bear and magicka scale materials and armour, each set led by its
						// upgrade template.
						tabData.m_246326_(BravirenVillageItems.SCALY_BEAR_HAIR.get());
						tabData.m_246326_(BravirenVillageItems.SCALY_BEAR_SCALE.get());
						tabData.m_246326_(BravirenVillageItems.SCALY_BEAR_UPGRADE_SMITHING_TEMPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SCALY_BEAR_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.SCALY_BEAR_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SCALY_BEAR_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.SCALY_BEAR_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.MAGICKA_SCALE_UPGRADE_SMITHING_TEMPLATE.get());
						tabData.m_246326_(BravirenVillageItems.MAGICKA_SCALE_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.MAGICKA_SCALE_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.MAGICKA_SCALE_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.MAGICKA_SCALE_BOOTS.get());
						// Bright land beast drops and music disc, then twelve bright section spawn
						// eggs.
						tabData.m_246326_(BravirenVillageItems.BRIGHT_LAND_BEAST_HORN.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_LAND_HEART.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_LAND_BEAST_FLUFF.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_BRIGHT_LAND_BEAST.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_GRASS_CARP_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CHROMASNAP_BASS_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.LAKE_LOACH_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_MOUSE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.IRISHTAIL_CHICKEN_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SCALY_BEAR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.RUSHER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.GLOW_SPARROW_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SOFT_SPIRAL_SHEEP_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.ARCHNOSED_HORNBEAST_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.TANGLER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BRIGHT_LAND_BEAST_SPAWN_EGG.get());
						// Start of the drought fire section: stone, brick family, mud, a second
						// portal block and a light block.
						tabData.m_246326_(BravirenVillageItems.DROUGHT_FIRE_STONE.get());
						tabData.m_246326_(BravirenVillageItems.DROUGHT_FIRE_BRICKS.get());
						tabData.m_246326_(BravirenVillageItems.DROUGHT_FIRE_BRICK_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.DROUGHT_FIRE_BRICK_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.DROUGHT_FIRE_BRICK_WALL.get());
						tabData.m_246326_(BravirenVillageItems.DROUGHT_FIRE_MUD.get());
						tabData.m_246326_(BravirenVillageItems.PIGLIN_SECOND_ROUND_WORLD_PORTAL_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.FIRELIGHT_STONE.get());
						// Second patterned stack, from SerponCombatTeamBanner. It is added as a
						// stack because its pattern layers and name live in tag data; like
						// CarvedBanner, it is rebuilt on every call.
						tabData.m_246342_(SerponCombatTeamBanner());
						tabData.m_246326_(BravirenVillageItems.SERPON_TORCH.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CLASSICAL_BOMB.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CONNECTION_POINT.get());
						// Serpon alloy in block, nugget, ingot order, then a fire item and four
						// maps.
						tabData.m_246326_(BravirenVillageItems.SERPON_ALLOY_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_ALLOY_NUGGET.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_ALLOY_INGOT.get());
						tabData.m_246326_(BravirenVillageItems.PIGLIN_GOLDEN_FIRE.get());
						tabData.m_246326_(BravirenVillageItems.PIGLIN_BASE_MAP.get());
						tabData.m_246326_(BravirenVillageItems.HOGLIN_FARM_MAP.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_WATCHTOWER_MAP.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_TRAINING_GROUND_MAP.get());
						// Serpon tools and weapons. The chariot and crossbow turret are each
						// listed as part then item, before the armour sets.
						tabData.m_246326_(BravirenVillageItems.SERPON_SWORD.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_AXE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_PICKAXE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_SHOVEL.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_HOE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_DAGGER.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_BLOWPIPE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_DART.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_PIKE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_GLAIVE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_SPIKED_SHIELD.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_WAR_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_GIANT_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.FIRE_APOSTLE_SWORD.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CHARIOT_PART.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CHARIOT_ITEM.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CROSSBOW_TURRET_PART.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CROSSBOW_TURRET_ITEM.get());
						tabData.m_246326_(BravirenVillageItems.FLAMOAR_SCIMITAR.get());
						// Four serpon-related armour sets back to back: serpon, powerhouse
						// (template first), wizard and fire apostle.
						tabData.m_246326_(BravirenVillageItems.SERPON_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_POWERHOUSE_UPGRADE_SMITHING_TEMPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_POWERHOUSE_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_POWERHOUSE_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_POWERHOUSE_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_POWERHOUSE_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_WIZARD_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_WIZARD_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_WIZARD_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_WIZARD_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.FIRE_APOSTLE_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.FIRE_APOSTLE_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.FIRE_APOSTLE_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.FIRE_APOSTLE_BOOTS.get());
						// Miscellaneous serpon items, a trim template, unique weapons, a medal,
						// the executer's disc and a portal item.
						tabData.m_246326_(BravirenVillageItems.SERPON_SIGNAL_BULLET.get());
						tabData.m_246326_(BravirenVillageItems.FIRE_SECRETOR_ADHESIVE.get());
						tabData.m_246326_(BravirenVillageItems.SERPENT_DOMINATER_ARMOR_TRIM_SMITHING_TEMPLATE.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CREDENTIAL.get());
						tabData.m_246326_(BravirenVillageItems.THE_GRACE_OF_SERPENPERTH.get());
						tabData.m_246326_(BravirenVillageItems.GLAIVE_OF_SERPENT_DOMINATER.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_COMBAT_EXECUTER_MEDAL.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_SERPON_COMBAT_EXECUTER.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_COMBAT_PORTAL.get());
						// Eighteen drought fire spawn eggs, ending with the combat executer.
						tabData.m_246326_(BravirenVillageItems.PIGLIN_RESIDENT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_COLONIAL_SOLDIER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_PIONEER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_RIOTER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_FLAME_WIZARD_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_INTRUDER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_FIRE_APOSTLE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WAR_PYTHON_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.ROYAL_WAR_PYTHON_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FLAMOAR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CHARIOT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_CROSSBOW_TURRET_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_COMBAT_PLATFORM_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FLYING_FIREBALL_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FURY_FLYING_FIREBALL_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.DROUGHT_BLAZE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FIRE_SECRETOR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SERPON_COMBAT_EXECUTER_SPAWN_EGG.get());
						// Start of the wonderland section: two pink slime blocks, an altar,
						// flowers and herbs, a crate, frogspawn and four froglight blocks.
						tabData.m_246326_(BravirenVillageItems.PINK_SLIME_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.PINK_SLIME_BLOCK_ON.get());
						tabData.m_246326_(BravirenVillageItems.BOTANIZE_ALTAR.get());
						tabData.m_246326_(BravirenVillageItems.MAGENTA_MUMS.get());
						tabData.m_246326_(BravirenVillageItems.RED_LUSH.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_FLOWER.get());
						tabData.m_246326_(BravirenVillageItems.HEARSAY_GRASS.get());
						tabData.m_246326_(BravirenVillageItems.AWN_HERB.get());
						tabData.m_246326_(BravirenVillageItems.HARMONIOUS_DREAM_BELL.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_FRUIT_CRATE.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_GIANT_FROG_FROGSPAWN.get());
						tabData.m_246326_(BravirenVillageItems.SPRING_FROGLIGHT.get());
						tabData.m_246326_(BravirenVillageItems.SUMMER_FROGLIGHT.get());
						tabData.m_246326_(BravirenVillageItems.AUTUMN_FROGLIGHT.get());
						tabData.m_246326_(BravirenVillageItems.WINTER_FROGLIGHT.get());
						// A statue and a carpet come before the wonderland wood set, which uses
						// the same wood order as bitter cold.
						tabData.m_246326_(BravirenVillageItems.TYRANT_OF_THE_MOUNTAIN_REALM_STATUE.get());
						tabData.m_246326_(BravirenVillageItems.CELESTIAL_COILVINE_CARPET.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_LOG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_WOOD.get());
						tabData.m_246326_(BravirenVillageItems.STRIPPED_WONDERLAND_LOG.get());
						tabData.m_246326_(BravirenVillageItems.STRIPPED_WONDERLAND_WOOD.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_PLANKS.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_FENCE.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_FENCE_GATE.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_DOOR.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_TRAPDOOR.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_PRESSURE_PLATE.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_BUTTON.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_SIGN.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_HANGING_SIGN.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_LEAVES.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_SAPLING.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_BOAT.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_CHEST_BOAT.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_FRUIT.get());
						tabData.m_246326_(BravirenVillageItems.IMMORTAL_BREW.get());
						tabData.m_246326_(BravirenVillageItems.AWN_HERB_BANDAGE.get());
						// Plain WONDERLIN_PAINTING with no EntityTag. The preset stacks generated
						// just below use the same item but carry an EntityTag naming a variant, so
						// they do not equal this one in the duplicate check. Listing the plain
						// stack first puts it ahead of every preset.
						tabData.m_246326_(BravirenVillageItems.WONDERLIN_PAINTING.get());
						// One painting stack per variant in the mod's "placeable" tag
						parameters.f_268485_().m_254861_(Registries.f_256836_).ifPresent((lookup) -> {
							// The painting-variant registry lookup comes from the display
							// parameters. When it is absent, nothing is added and the list
							// continues with the hang glider. The predicate keeps a holder only if
							// it is in the jerotesvillage:placeable tag, so an empty or undefined
							// tag adds no presets. The call is synchronous, so the presets land
							// between the plain painting and the hang glider, visible in this tab
							// and in creative search.
							generatePresetPaintings(tabData, lookup,
									variantHolder -> variantHolder.m_203656_(TagKey.m_203882_(
											ForgeRegistries.PAINTING_VARIANTS.getRegistryKey(),
											new ResourceLocation("jerotesvillage", "placeable"))),
									CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
						});
						// Wonderlin gear, an arrow-collecting ball, a branch, a wand and two maps.
						tabData.m_246326_(BravirenVillageItems.WONDERLIN_HANG_GLIDER.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLIN_SMALL_BAG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLIN_FAKE_EARS.get());
						tabData.m_246326_(BravirenVillageItems.COLLECTING_ARROWS_BALL.get());
						tabData.m_246326_(BravirenVillageItems.SUSPICIOUS_BRANCH.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_SKIN_WAND.get());
						tabData.m_246326_(BravirenVillageItems.BOTANIZE_VILLAGE_MAP.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLIN_CAVE_MAP.get());
						// Food and botanize materials, a throwing ball, the flowminnow triple and
						// a tadpole bucket.
						tabData.m_246326_(BravirenVillageItems.PINK_SLIME_BALL.get());
						tabData.m_246326_(BravirenVillageItems.GLUTINOUS_CRUST_MEAT_PIE.get());
						tabData.m_246326_(BravirenVillageItems.BOTANIZE_ROD.get());
						tabData.m_246326_(BravirenVillageItems.BOTANIZE_POWDER.get());
						tabData.m_246326_(BravirenVillageItems.VINE_THROWING_BALL.get());
						tabData.m_246326_(BravirenVillageItems.FLOWMINNOW.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_FLOWMINNOW.get());
						tabData.m_246326_(BravirenVillageItems.FLOWMINNOW_BUCKET.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_GIANT_FROG_TADPOLE_BUCKET.get());
						// Mountain realm weapons and armour, followed by the tyrant's plume and
						// disc and then the coilvine's broken vine and disc.
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_CHALLENGE.get());
						tabData.m_246326_(BravirenVillageItems.MOUNTAIN_REALM_NINE_RINGED_DAO.get());
						tabData.m_246326_(BravirenVillageItems.MOUNTAIN_REALM_FLAG_SPEAR.get());
						tabData.m_246326_(BravirenVillageItems.MOUNTAIN_REALM_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.MOUNTAIN_REALM_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.MOUNTAIN_REALM_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.MOUNTAIN_REALM_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.TYRANT_OF_THE_MOUNTAIN_REALM_HELMET_PLUME.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_TYRANT_OF_THE_MOUNTAIN_REALM.get());
						tabData.m_246326_(BravirenVillageItems.CELESTIAL_COILVINE_BROKEN_VINE.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_CELESTIAL_COILVINE.get());
						// Sixteen wonderland spawn eggs.
						tabData.m_246326_(BravirenVillageItems.FLOWMINNOW_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.HARMONIOUS_SLIME_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_YELLOW_DOG_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_LI_CAT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_RAMBLER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_GIANT_FROG_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_GIANT_FROG_TADPOLE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLAND_BRONCO_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BOTANIZE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.COILVINE_BOTANIZE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.VINE_POD_BOMB_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLIN_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLIN_MERCHANT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WONDERLIN_WARRIOR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.TYRANT_OF_THE_MOUNTAIN_REALM_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CELESTIAL_COILVINE_SPAWN_EGG.get());
						// Start of the sun sand section in the shared sandstone order, then a
						// suspicious sand block, an egg block and a sherd.
						tabData.m_246326_(BravirenVillageItems.SUN_SAND.get());
						tabData.m_246326_(BravirenVillageItems.SUN_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.SUN_SANDSTONE_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.SUN_SANDSTONE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.SUN_SANDSTONE_WALL.get());
						tabData.m_246326_(BravirenVillageItems.CHISELED_SUN_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.SMOOTH_SUN_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.SMOOTH_SUN_SANDSTONE_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.SMOOTH_SUN_SANDSTONE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.CUT_SUN_SANDSTONE.get());
						tabData.m_246326_(BravirenVillageItems.CUT_SUN_SANDSTONE_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.SUSPICIOUS_SUN_SAND.get());
						tabData.m_246326_(BravirenVillageItems.THORNY_TORTOISE_EGG.get());
						tabData.m_246326_(BravirenVillageItems.LIGHTNING_POTTERY_SHERD.get());
						// Rambler meat raw and cooked, then skin, leather, strip and stick,
						// followed by leather beast armour, armour set, shield and glove.
						tabData.m_246326_(BravirenVillageItems.RAMBLER_MEAT.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_RAMBLER_MEAT.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_SKIN.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_STRIP.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_STICK.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_WAR_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_GIANT_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_SHIELD.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_GLOVE.get());
						// Sun crab triple, then arc fang and arc arrow, before the four sun sand
						// spawn eggs.
						tabData.m_246326_(BravirenVillageItems.SUN_CRAB.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_SUN_CRAB.get());
						tabData.m_246326_(BravirenVillageItems.SUN_CRAB_BUCKET.get());
						tabData.m_246326_(BravirenVillageItems.ARC_FANG.get());
						tabData.m_246326_(BravirenVillageItems.ARC_ARROW.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.THORNY_TORTOISE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SUN_CRAB_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BEACH_TERROR_BIRD_SPAWN_EGG.get());
						// Start of the ruin section: ruin stone brick family and a soil block,
						// then meror metal blocks and ores, and a projection table.
						tabData.m_246326_(BravirenVillageItems.RUIN_STONE_BRICKS.get());
						tabData.m_246326_(BravirenVillageItems.RUIN_STONE_BRICK_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.RUIN_STONE_BRICK_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.RUIN_STONE_BRICK_WALL.get());
						tabData.m_246326_(BravirenVillageItems.INDUSTRIAL_RESIDUAL_SOIL.get());
						tabData.m_246326_(BravirenVillageItems.RAW_MEROR_METAL_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_ORE.get());
						tabData.m_246326_(BravirenVillageItems.DEEPSLATE_MEROR_METAL_ORE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.REFINE_MEROR_METAL_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_PROJECTION_TABLE.get());
						// Meror metal materials from raw through nugget, stick, ingot and mixture
						// to refined ingot.
						tabData.m_246326_(BravirenVillageItems.RAW_MEROR_METAL.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_NUGGET.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_STICK.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_INGOT.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_MIXTURE.get());
						tabData.m_246326_(BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get());
						// Meror metal gear extends the villager metal layout: five tools, bow,
						// crossbow, arrow and shield, plus a javelin, the beast armour pair and an
						// armour set.
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_SWORD.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_AXE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_PICKAXE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_SHOVEL.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_HOE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_BOW.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_CROSSBOW.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_ARROW.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_SHIELD.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_JAVELIN.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_WAR_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_GIANT_BEAST_ARMOR.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_METAL_BOOTS.get());
						// Bounty hunter armour, then a run of meror weapons ending with the impact
						// pistol, then the standard set with its template.
						tabData.m_246326_(BravirenVillageItems.MEROR_BOUNTY_HUNTER_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_BOUNTY_HUNTER_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_BOUNTY_HUNTER_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_BOUNTY_HUNTER_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_ENERGY_REGIME.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_RAPIER.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_CHAINSAW.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_DRILL.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_ROLLER.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_SCYTHE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_CHARGING_BOW.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_SHOTGUN.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_BULLET.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_RIOT_SHIELD.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_FIRE_SPEAR.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_LONG_KNIFE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_DAGGER.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_IMPACT_PISTOL.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_STANDARD_UPGRADE_SMITHING_TEMPLATE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_STANDARD_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_STANDARD_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_STANDARD_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_STANDARD_BOOTS.get());
						// Three separate token items, followed by a map and holy water.
						tabData.m_246326_(BravirenVillageItems.MEROR_TOKEN_M.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_TOKEN_E.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_TOKEN_R.get());
						tabData.m_246326_(BravirenVillageItems.ILLAGER_TOWER_MAP.get());
						tabData.m_246326_(BravirenVillageItems.HOLY_WATER.get());
						// Plain CAPTURED_DUST_MOTH entry, immediately followed by the stack
						// DustMothQueen builds from the same item.
						tabData.m_246326_(BravirenVillageItems.CAPTURED_DUST_MOTH.get());
						// Added as a stack because DustMothQueen passes a CAPTURED_DUST_MOTH stack
						// through ItemCatchBaseAdd.setQueen. The previous line already added that
						// item plainly, so this entry is accepted only if setQueen leaves the
						// stack with different tag data; an unchanged stack would trip the
						// output's duplicate check.
						tabData.m_246342_(DustMothQueen());
						// Cleaning robot item, rete, golem debris and disc close the ruin items
						// before its fifteen spawn eggs.
						tabData.m_246326_(BravirenVillageItems.CLEANING_ROBOT_ITEM.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_RETE.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_GOLEM_DEBRIS.get());
						tabData.m_246326_(BravirenVillageItems.MUSIC_DISC_SECOND_ROUNDER_GOLEM.get());
						tabData.m_246326_(BravirenVillageItems.RUINS_MOUSE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.RUSTLE_FOX_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.DUST_MOTH_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CLEANING_ROBOT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.RUINS_BREEZE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_ADVENTURER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_MERCHANT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_BOUNTY_HUNTER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_LOCATOR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_CUBE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_MINISTROSITY_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_GOLEM_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_MONSTROSITY_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.MEROR_CHAMPION_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_GOLEM_SPAWN_EGG.get());
						// Start of the deep dust section: block, head, dust and drops, then
						// animated iron armour and ten spawn eggs.
						tabData.m_246326_(BravirenVillageItems.DEEP_DUST_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.BLAMER_HEAD.get());
						tabData.m_246326_(BravirenVillageItems.DEEP_DUST.get());
						tabData.m_246326_(BravirenVillageItems.RUST_BEETLE_MANDIBLE.get());
						tabData.m_246326_(BravirenVillageItems.BLAMER_SOUL.get());
						tabData.m_246326_(BravirenVillageItems.BLAMER_ROBE.get());
						tabData.m_246326_(BravirenVillageItems.ANIMATED_IRON_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.ANIMATED_IRON_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.ANIMATED_IRON_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.ANIMATED_IRON_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.DEEP_BAT_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.RUST_BEETLE_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FLOWING_DUST_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BLAMER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.IRON_TEETH_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FURY_IRON_TEETH_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SECOND_ROUNDER_ANIMATED_ARMOR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.FURY_SECOND_ROUNDER_ANIMATED_ARMOR_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.EYE_DISC_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.DARISORDER_SPAWN_EGG.get());
						// Start of the virtual cave section: blocks and plants, crystal
						// ammunition, string and setae, nets, captured creatures, slime and a
						// squid bucket, then six spawn eggs.
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_EVIL_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_PRETTY_BUSH.get());
						tabData.m_246326_(BravirenVillageItems.FIBRE_DUST_FLOWER.get());
						tabData.m_246326_(BravirenVillageItems.PREDATION_TOOTHED_FLOWER_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_FISHING_NET_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.SLIDER_MARK.get());
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_EVIL_CRYSTAL.get());
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_CRYSTAL_ARROW.get());
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_CRYSTAL_THROWING_BALL.get());
						tabData.m_246326_(BravirenVillageItems.HIGH_STRENGTH_STRING.get());
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_SPIDER_SETAE.get());
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_FISHING_NET.get());
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_INSECT_NET.get());
						tabData.m_246326_(BravirenVillageItems.CAPTURED_DOWNY_SPIDER.get());
						tabData.m_246326_(BravirenVillageItems.CAPTURED_VIRTUAL_CAVE_COCKROACH.get());
						tabData.m_246326_(BravirenVillageItems.BLUE_SHIMMER_SQUID_BUCKET.get());
						tabData.m_246326_(BravirenVillageItems.SLIDER_MUCUS.get());
						tabData.m_246326_(BravirenVillageItems.DOWNY_SPIDER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_COCKROACH_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BLUE_SHIMMER_SQUID_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.VIRTUAL_CAVE_SPIDER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SLIDER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.PREDATION_TOOTHED_FLOWER_SPAWN_EGG.get());
						// Start of the wilderness section: dirt and plants, rambler leather
						// blocks, the black yellow wood set in the shared wood order, then melon,
						// cane and petal products.
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_DIRT.get());
						tabData.m_246326_(BravirenVillageItems.STONE_LEAVES_FERN.get());
						tabData.m_246326_(BravirenVillageItems.LARGE_STONE_LEAVES_FERN.get());
						tabData.m_246326_(BravirenVillageItems.TINBUSH.get());
						tabData.m_246326_(BravirenVillageItems.SUN_ORANGE_FLOWER.get());
						tabData.m_246326_(BravirenVillageItems.GREEN_HUMANOID_CANE.get());
						tabData.m_246326_(BravirenVillageItems.BROWN_MUD_THORNS.get());
						tabData.m_246326_(BravirenVillageItems.MYSTEREST_FLOWER.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_THORNS.get());
						tabData.m_246326_(BravirenVillageItems.FLAVORLESS_MELON.get());
						tabData.m_246326_(BravirenVillageItems.GREEN_HUMANOID_CANE_STEMS_BUNDLE.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_PLANKS.get());
						tabData.m_246326_(BravirenVillageItems.RAMBLER_LEATHER_BLOCK.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_LOG.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_WOOD.get());
						tabData.m_246326_(BravirenVillageItems.STRIPPED_BLACK_YELLOW_LOG.get());
						tabData.m_246326_(BravirenVillageItems.STRIPPED_BLACK_YELLOW_WOOD.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_PLANKS.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_STAIRS.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_SLAB.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_FENCE.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_FENCE_GATE.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_DOOR.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_TRAPDOOR.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_PRESSURE_PLATE.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_BUTTON.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_SIGN.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_HANGING_SIGN.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_LEAVES.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_SAPLING.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_BOAT.get());
						tabData.m_246326_(BravirenVillageItems.BLACK_YELLOW_CHEST_BOAT.get());
						tabData.m_246326_(BravirenVillageItems.FLAVORLESS_MELON_SEEDS.get());
						tabData.m_246326_(BravirenVillageItems.FLAVORLESS_MELON_SLICE.get());
						tabData.m_246326_(BravirenVillageItems.GLISTERING_FLAVORLESS_MELON_SLICE.get());
						tabData.m_246326_(BravirenVillageItems.GREEN_HUMANOID_CANE_STEMS.get());
						tabData.m_246326_(BravirenVillageItems.BAGGED_MYSTEREST_PETALS.get());
						tabData.m_246326_(BravirenVillageItems.MYSTEREST_PERFUME.get());
						// The anesthetic tablet, bandage, arrow and throwing ball are grouped
						// here, apart from the anesthetic javelin listed with the other javelins
						// near the top.
						tabData.m_246326_(BravirenVillageItems.ANESTHETIC_TABLET.get());
						tabData.m_246326_(BravirenVillageItems.ANESTHETIC_BANDAGE.get());
						tabData.m_246326_(BravirenVillageItems.ANESTHETIC_ARROW.get());
						tabData.m_246326_(BravirenVillageItems.ANESTHETIC_THROWING_BALL.get());
						// Two camp maps and a wood core, then a wilderness weapon run, two armour
						// sets and a mask.
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_CAMP_MAP.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_HUNTER_CAMP_MAP.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_WOOD_CORE.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_SWORD.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_SPEAR.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_MACHETE.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_STICK.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_STAFF.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_BOOMERANG.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_BOW.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_HUNTER_HELMET.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_HUNTER_CHESTPLATE.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_HUNTER_LEGGINGS.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_HUNTER_BOOTS.get());
						tabData.m_246326_(BravirenVillageItems.WOODLAND_HEART_GUARDIAN_MASK.get());
						// Captured slug, then venison and slug foods in raw-then-cooked pairs.
						tabData.m_246326_(BravirenVillageItems.CAPTURED_BROWN_VENOMOUS_SLUG.get());
						tabData.m_246326_(BravirenVillageItems.CLOUD_FUR_VENISON.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_CLOUD_FUR_VENISON.get());
						tabData.m_246326_(BravirenVillageItems.BROWN_VENOMOUS_SLUG.get());
						tabData.m_246326_(BravirenVillageItems.COOKED_BROWN_VENOMOUS_SLUG.get());
						// Last eleven spawn eggs. RIGIDER_SPAWN_EGG is the final call, so it is
						// the last entry in the tab; anything appended after it will follow it.
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_WOLF_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_RAMBLER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_BULL_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.CLOUD_FUR_DEER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BROWN_VENOMOUS_SLUG_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_TRAMP_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WILDERNESS_GIANT_HUNTER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.WOODLAND_HEART_GUARDIAN_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.SCAVENGER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.BLOODSUCKER_SPAWN_EGG.get());
						tabData.m_246326_(BravirenVillageItems.RIGIDER_SPAWN_EGG.get());
					}).withSearchBar().m_257652_());

	/**
	 * Builds a vanilla-item stack carrying banner pattern data. BannerPattern.Builder collects ten
	 * pattern-color layers and m_58587_ turns them into a ListTag. That list is stored under
	 * "Patterns" in a fresh compound, which BlockItem.m_186338_ writes onto the stack as
	 * block-entity data. The ADDITIONAL tooltip part is then hidden and a gold translated name is
	 * set. Each call returns a new stack, so changing one never affects another.
	 */
	public static ItemStack CarvedBanner() {
		// Base item comes from the vanilla Items table; the pattern data added below is what
		// distinguishes this stack from a plain one of the same item.
		ItemStack itemStack = new ItemStack(Items.f_42660_);
		CompoundTag compoundnbt = new CompoundTag();
		// Ten layers, stored in the order added. BannerPatterns.f_222712_ appears twice, brown and
		// then orange, and f_222715_ appears twice, both white; each occurrence is its own layer.
		// Removing or reordering a call changes the stored list.
		ListTag listnbt = new BannerPattern.Builder().m_222705_(BannerPatterns.f_222751_, DyeColor.GREEN)
				.m_222705_(BannerPatterns.f_222731_, DyeColor.ORANGE)
				.m_222705_(BannerPatterns.f_222712_, DyeColor.BROWN)
				.m_222705_(BannerPatterns.f_222741_, DyeColor.YELLOW)
				.m_222705_(BannerPatterns.f_222735_, DyeColor.BROWN)
				.m_222705_(BannerPatterns.f_222715_, DyeColor.WHITE)
				.m_222705_(BannerPatterns.f_222736_, DyeColor.BLACK)
				.m_222705_(BannerPatterns.f_222712_, DyeColor.ORANGE)
				.m_222705_(BannerPatterns.f_222715_, DyeColor.WHITE)
				.m_222705_(BannerPatterns.f_222745_, DyeColor.YELLOW).m_58587_();
		// The list sits under the key "Patterns", the key the vanilla banner block entity reads
		// its layers from.
		compoundnbt.m_128365_("Patterns", listnbt);
		// Writes the compound onto the stack as block-entity data for BlockEntityType.f_58935_.
		// The compound is built fresh on each call, so no data is shared between returned stacks.
		BlockItem.m_186338_(itemStack, BlockEntityType.f_58935_, compoundnbt);
		// Hides the ADDITIONAL tooltip part, so the extra lines that part would list for this
		// stack are not shown.
		itemStack.m_41654_(ItemStack.TooltipPart.ADDITIONAL);
		// The concatenation yields the key block.jerotesvillage.carved_banner; without a
		// translation for it, the raw key is shown as the name, still in gold.
		itemStack.m_41714_(
				Component.m_237115_("block." + "jerotesvillage" + ".carved_banner").m_130940_(ChatFormatting.GOLD));
		return itemStack;
	}

	/**
	 * Same construction as CarvedBanner, with a different vanilla base item, seven layers and its
	 * own name key. The shared steps (the "Patterns" key, the block-entity type, the hidden
	 * ADDITIONAL part, the gold name) are duplicated, so a change to the data layout has to be
	 * made in both methods.
	 */
	public static ItemStack SerponCombatTeamBanner() {
		ItemStack itemStack = new ItemStack(Items.f_42664_);
		CompoundTag compoundnbt = new CompoundTag();
		// Seven layers, each pattern used once, stored in insertion order.
		ListTag listnbt = new BannerPattern.Builder().m_222705_(BannerPatterns.f_222716_, DyeColor.RED)
				.m_222705_(BannerPatterns.f_222739_, DyeColor.ORANGE)
				.m_222705_(BannerPatterns.f_222744_, DyeColor.WHITE)
				.m_222705_(BannerPatterns.f_222745_, DyeColor.WHITE)
				.m_222705_(BannerPatterns.f_222735_, DyeColor.YELLOW)
				.m_222705_(BannerPatterns.f_222723_, DyeColor.RED)
				.m_222705_(BannerPatterns.f_222741_, DyeColor.YELLOW).m_58587_();
		compoundnbt.m_128365_("Patterns", listnbt);
		BlockItem.m_186338_(itemStack, BlockEntityType.f_58935_, compoundnbt);
		itemStack.m_41654_(ItemStack.TooltipPart.ADDITIONAL);
		// The key resolves to block.jerotesvillage.serpon_combat_team_banner, styled gold like the
		// carved one.
		itemStack.m_41714_(Component.m_237115_("block." + "jerotesvillage" + ".serpon_combat_team_banner")
				.m_130940_(ChatFormatting.GOLD));
		return itemStack;
	}

	/**
	 * Creates a fresh CAPTURED_DUST_MOTH stack and lets ItemCatchBaseAdd.setQueen act on it before
	 * returning it; any return value of setQueen is ignored, so the result depends on the stack
	 * being changed in place. The local named ItemStack obscures the class name, so inside this
	 * method ItemStack refers to the variable.
	 */
	public static ItemStack DustMothQueen() {
		ItemStack ItemStack = new ItemStack(BravirenVillageItems.CAPTURED_DUST_MOTH.get());
		ItemCatchBaseAdd.setQueen(ItemStack);
		return ItemStack;
	}

	/**
	 * Creates a GREYSCALE stack and passes it with the literal 5 to Greyscale.setFishSize before
	 * returning it. This is the only greyscale size the tab offers, since no other stack of this
	 * item is added.
	 */
	public static ItemStack GreyScale() {
		ItemStack ItemStack = new ItemStack(BravirenVillageItems.GREYSCALE.get());
		Greyscale.setFishSize(ItemStack, 5);
		return ItemStack;
	}

	/**
	 * Starts from a vanilla Items constant, not a mod item, and hands the stack to
	 * IrishtailChickenEntity.setIrishtailChicken. It then sets the display name from
	 * item.jerotesvillage.irishtail_chicken_egg. Because the name is set last, it replaces any
	 * name set by that earlier call.
	 */
	public static ItemStack IrishtailChickenEgg() {
		ItemStack ItemStack = new ItemStack(Items.f_42521_);
		IrishtailChickenEntity.setIrishtailChicken(ItemStack);
		ItemStack.m_41714_(Component.m_237115_("item.jerotesvillage.irishtail_chicken_egg"));
		return ItemStack;
	}

	// Orders paintings by area, then by width
	private static final Comparator<Holder<PaintingVariant>> PAINTING_COMPARATOR = Comparator.comparing(Holder::m_203334_,
			Comparator.<PaintingVariant>comparingInt(variant -> variant.m_218909_() * variant.m_218908_())
					.thenComparing((Function<PaintingVariant, Integer>) PaintingVariant::m_218908_));

	/**
	 * Adds one WONDERLIN_PAINTING stack per variant passing the filter, in PAINTING_COMPARATOR
	 * order, with the given visibility. The comparator unwraps each holder and compares
	 * m_218909_() * m_218908_(), breaking ties on m_218908_ alone. Example: a variant with
	 * m_218908_=1 and m_218909_=2 (product 2) sorts before one with m_218908_=2 and m_218909_=1
	 * (same product, 1 < 2), and both sort before any variant whose product is 4. The cast picks
	 * thenComparing's key-extractor overload, so the int is boxed and compared naturally.
	 */
	private static void generatePresetPaintings(CreativeModeTab.Output output,
			HolderLookup.RegistryLookup<PaintingVariant> paintingLookup, Predicate<Holder<PaintingVariant>> filter,
			CreativeModeTab.TabVisibility visibility) {
		// m_214062_ streams the variant holders in the lookup. filter runs before sorted, so only
		// matching variants are sorted, and sorted is stable on this ordered stream, so full ties
		// keep lookup order. With no match, forEach never runs and nothing is added.
		// PAINTING_COMPARATOR being declared after JEROTESVILLAGE_TAB causes no ordering problem,
		// because this method is only reached from the display callback, after class
		// initialization has finished.
		paintingLookup.m_214062_().filter(filter).sorted(PAINTING_COMPARATOR).forEach((paintingVariantHolder) -> {
			// A new stack per variant, so each entry carries its own EntityTag rather than sharing
			// one.
			ItemStack itemstack = new ItemStack(BravirenVillageItems.WONDERLIN_PAINTING.get());
			// Creates the stack's tag and an "EntityTag" compound inside it when absent and
			// returns that inner compound, so the variant is written there and not at the root.
			CompoundTag compoundtag = itemstack.m_41698_("EntityTag");
			// Painting.m_269220_ writes the variant holder into that compound. This is what makes
			// each preset differ from the plain painting added earlier, keeping all of them clear
			// of the output's duplicate check.
			Painting.m_269220_(compoundtag, paintingVariantHolder);
			// Uses the caller's visibility instead of a fixed one; the only call site in this
			// class passes PARENT_AND_SEARCH_TABS.
			output.m_246267_(itemstack, visibility);
		});
	}
}
