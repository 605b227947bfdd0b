/*
 * Registers the mod's block entity types in a Forge DeferredRegister. Each entry links a block
 * entity constructor to the blocks allowed to hold it. The suppliers run only when REGISTRY is
 * attached to an event bus and the registry fires; only then is .get() called on the block
 * objects. So those blocks must already be registered at that point. The set of blocks in each
 * builder limits where the entity type counts as valid. A block that creates one of these entities
 * but is not listed here falls outside that set.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseBrushableBlockEntity;
import com.braviren.jerotesvillage.block.BaseBlock.ABaseSkullBlockEntity;
import com.braviren.jerotesvillage.block.BaseBlock.Sign.ABaseHangingSignEntity;
import com.braviren.jerotesvillage.block.BaseBlock.Sign.ABaseSignEntity;
import com.braviren.jerotesvillage.block.DamagedRuins.MerorProjectionTableEntity;
import com.braviren.jerotesvillage.block.Other.TabletPressMachineEntity;
import com.braviren.jerotesvillage.block.Other.VillagerLetterBoxEntity;
import com.braviren.jerotesvillage.block.ResurrectSediment.SedimentUrnEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BravirenVillageBlockEntities {
   /**
    * Each name passed to register below becomes an id in the jerotesvillage namespace, such as
    * jerotesvillage:sediment_urn.
    */
   public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "jerotesvillage");
   /**
    * Only SUSPICIOUS_SUN_SAND may hold this type. Every entry ends with m_58966_(null).
    */
   public static final RegistryObject<BlockEntityType<ABaseBrushableBlockEntity>> ABASE_BRUSHABLE_BLOCK = REGISTRY.register("abase_brushable_block", () -> BlockEntityType.Builder.m_155273_(ABaseBrushableBlockEntity::new, new Block[]{BravirenVillageBlocks.SUSPICIOUS_SUN_SAND.get()}).m_58966_(null));
   /**
    * One skull type is shared by seven floor and wall head pairs (fourteen blocks). A new head
    * needs both its floor and wall block added to this array.
    */
   public static final RegistryObject<BlockEntityType<ABaseSkullBlockEntity>> ABASE_SKULL_BLOCK = REGISTRY.register("abase_skull_block", () -> BlockEntityType.Builder.m_155273_(ABaseSkullBlockEntity::new, new Block[]{BravirenVillageBlocks.SECOND_ROUNDER_ZOMBIE_HEAD.get(), BravirenVillageBlocks.SECOND_ROUNDER_ZOMBIE_WALL_HEAD.get(), BravirenVillageBlocks.SECOND_ROUNDER_SKELETON_SKULL.get(), BravirenVillageBlocks.SECOND_ROUNDER_SKELETON_WALL_SKULL.get(), BravirenVillageBlocks.RESURRECTER_HEAD.get(), BravirenVillageBlocks.RESURRECTER_WALL_HEAD.get(), BravirenVillageBlocks.SPIRVE_HEAD.get(), BravirenVillageBlocks.SPIRVE_WALL_HEAD.get(), BravirenVillageBlocks.PURPLE_SAND_CREEPER_HEAD.get(), BravirenVillageBlocks.PURPLE_SAND_CREEPER_WALL_HEAD.get(), BravirenVillageBlocks.TANGLER_HEAD.get(), BravirenVillageBlocks.TANGLER_WALL_HEAD.get(), BravirenVillageBlocks.BLAMER_HEAD.get(), BravirenVillageBlocks.BLAMER_WALL_HEAD.get()}).m_58966_(null));
   /**
    * The letter box entity is bound to VILLAGER_BLOCK_MESSENGER, not to a block named after the
    * letter box.
    */
   public static final RegistryObject<BlockEntityType<VillagerLetterBoxEntity>> VILLAGER_LETTER_BOX = REGISTRY.register("villager_letter_box", () -> BlockEntityType.Builder.m_155273_(VillagerLetterBoxEntity::new, new Block[]{BravirenVillageBlocks.VILLAGER_BLOCK_MESSENGER.get()}).m_58966_(null));
   /**
    * The tablet press entity is likewise bound to VILLAGER_BLOCK_PHYSICIAN.
    */
   public static final RegistryObject<BlockEntityType<TabletPressMachineEntity>> TABLET_PRESS_MACHINE = REGISTRY.register("tablet_press_machine", () -> BlockEntityType.Builder.m_155273_(TabletPressMachineEntity::new, new Block[]{BravirenVillageBlocks.VILLAGER_BLOCK_PHYSICIAN.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<SedimentUrnEntity>> SEDIMENT_URN = REGISTRY.register("sediment_urn", () -> BlockEntityType.Builder.m_155273_(SedimentUrnEntity::new, new Block[]{BravirenVillageBlocks.SEDIMENT_URN.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<MerorProjectionTableEntity>> MEROR_PROJECTION_TABLE = REGISTRY.register("meror_projection_table", () -> BlockEntityType.Builder.m_155273_(MerorProjectionTableEntity::new, new Block[]{BravirenVillageBlocks.MEROR_PROJECTION_TABLE.get()}).m_58966_(null));
   /**
    * One sign type covers three wood sets, each listed as a standing and a wall block.
    */
   public static final RegistryObject<BlockEntityType<ABaseSignEntity>> ABASE_SIGN = REGISTRY.register("abase_sign", () -> BlockEntityType.Builder.m_155273_(ABaseSignEntity::new, new Block[]{BravirenVillageBlocks.BITTER_COLD_SIGN.get(), BravirenVillageBlocks.BITTER_COLD_WALL_SIGN.get(), BravirenVillageBlocks.WONDERLAND_SIGN.get(), BravirenVillageBlocks.WONDERLAND_WALL_SIGN.get(), BravirenVillageBlocks.BLACK_YELLOW_SIGN.get(), BravirenVillageBlocks.BLACK_YELLOW_WALL_SIGN.get()}).m_58966_(null));
   /**
    * Hanging signs follow the same three sets, with a ceiling and a wall block for each.
    */
   public static final RegistryObject<BlockEntityType<ABaseHangingSignEntity>> ABASE_HANGING_SIGN = REGISTRY.register("abase_hanging_sign", () -> BlockEntityType.Builder.m_155273_(ABaseHangingSignEntity::new, new Block[]{BravirenVillageBlocks.BITTER_COLD_HANGING_SIGN.get(), BravirenVillageBlocks.BITTER_COLD_WALL_HANGING_SIGN.get(), BravirenVillageBlocks.WONDERLAND_HANGING_SIGN.get(), BravirenVillageBlocks.WONDERLAND_WALL_HANGING_SIGN.get(), BravirenVillageBlocks.BLACK_YELLOW_HANGING_SIGN.get(), BravirenVillageBlocks.BLACK_YELLOW_WALL_HANGING_SIGN.get()}).m_58966_(null));
   /**
    * Fully qualified class names replace imports from here on; registration works the same way.
    */
   public static final RegistryObject<BlockEntityType<com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIceEntity>> TORCH_OF_FIRM_ICE = REGISTRY.register("torch_of_firm_ice", () -> BlockEntityType.Builder.m_155273_(com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIceEntity::new, new Block[]{BravirenVillageBlocks.TORCH_OF_FIRM_ICE.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<com.braviren.jerotesvillage.block.HarmoniousWonderland.TyrantOfTheMountainRealmStatueBlockEntity>> TYRANT_OF_THE_MOUNTAIN_REALM_STATUE = REGISTRY.register("tyrant_of_the_mountain_realm_statue", () -> BlockEntityType.Builder.m_155273_(com.braviren.jerotesvillage.block.HarmoniousWonderland.TyrantOfTheMountainRealmStatueBlockEntity::new, new Block[]{BravirenVillageBlocks.TYRANT_OF_THE_MOUNTAIN_REALM_STATUE.get()}).m_58966_(null));
   /**
    * Only GREYSCALE_PRIZE_MACHINE may hold this entity.
    */
   public static final RegistryObject<BlockEntityType<com.braviren.jerotesvillage.block.EndlessOcean.GreyscalePrizeMachineEntity>> GREYSCALE_PRIZE_MACHINE = REGISTRY.register("greyscale_prize_machine", () -> BlockEntityType.Builder.m_155273_(com.braviren.jerotesvillage.block.EndlessOcean.GreyscalePrizeMachineEntity::new, new Block[]{BravirenVillageBlocks.GREYSCALE_PRIZE_MACHINE.get()}).m_58966_(null));
   /**
    * Like the statue above, the altar entity is tied to a single block.
    */
   public static final RegistryObject<BlockEntityType<com.braviren.jerotesvillage.block.HarmoniousWonderland.BotanizeAltarEntity>> BOTANIZE_ALTAR = REGISTRY.register("botanize_altar", () -> BlockEntityType.Builder.m_155273_(com.braviren.jerotesvillage.block.HarmoniousWonderland.BotanizeAltarEntity::new, new Block[]{BravirenVillageBlocks.BOTANIZE_ALTAR.get()}).m_58966_(null));
}
