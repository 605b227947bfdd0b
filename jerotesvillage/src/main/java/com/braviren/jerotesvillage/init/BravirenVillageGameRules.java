/*
 * Registers the mod's boolean game rules during common setup and keeps their keys in static fields
 * for other code to read. Four defaults come from MainConfig and three are fixed. The five alias
 * fields are then pointed at the same keys, so reading either name gives the same rule value.
 * Until setup runs, every field here is null.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.config.MainConfig;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Listens on the mod bus, where FMLCommonSetupEvent is posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BravirenVillageGameRules {
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_VILLAGER_SHIELD_CAN_BREAK;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_VILLAGER_ARMOR_CAN_BREAK;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_VILLAGER_MELEE_CAN_BREAK;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_VILLAGER_RANGE_CAN_BREAK;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_VILLAGER_BRIGHT_LAND_BEAST_TO_GIANT_ENTITY;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_MEROR_HIGH_ENERGY_SPACE_TELEPORT;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR;
    /** The same rules under the names other versions of the mobs read them by. */
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_SHIELD_CAN_BREAK, BRAVIREN_ARMOR_CAN_BREAK, BRAVIREN_MELEE_CAN_BREAK, BRAVIREN_RANGE_CAN_BREAK, BRAVIREN_VILLAGE_BRIGHT_LAND_BEAST_TO_GIANT_ENTITY;

    @SubscribeEvent
    public static void registerGameRules(FMLCommonSetupEvent event) {
        // The MainConfig values are read once, here, and become the registered defaults; changing
        // the config after setup does not change them.
        BRAVIREN_VILLAGER_SHIELD_CAN_BREAK = GameRules.m_46189_("BravirenVillageShieldCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(MainConfig.ShieldCanBreakBaseInGameRule));
        BRAVIREN_VILLAGER_ARMOR_CAN_BREAK = GameRules.m_46189_("BravirenVillageArmorCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(MainConfig.ArmorCanBreakBaseInGameRule));
        BRAVIREN_VILLAGER_MELEE_CAN_BREAK = GameRules.m_46189_("BravirenVillageMeleeCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(MainConfig.MeleeCanBreakBaseInGameRule));
        BRAVIREN_VILLAGER_RANGE_CAN_BREAK = GameRules.m_46189_("BravirenVillageRangeCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(MainConfig.RangeCanBreakBaseInGameRule));
        // Fixed default of true, not taken from the config.
        BRAVIREN_VILLAGER_BRIGHT_LAND_BEAST_TO_GIANT_ENTITY = GameRules.m_46189_("BravirenVillageBrightLandBeastToGiantEntity", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
        // Off by default; a world has to turn it on.
        BRAVIREN_MEROR_HIGH_ENERGY_SPACE_TELEPORT = GameRules.m_46189_("BravirenMerorHighEnergySpaceTeleport", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(false));
        // Read by the elites: whether those named in OtherMainConfig.EliteCanHasBossBar show one.
        BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR = GameRules.m_46189_("BravirenVillageSomeEliteHasBossBar", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
        // Assigns the same key objects rather than registering new rules, so no second rule name
        // appears.
        BRAVIREN_SHIELD_CAN_BREAK = BRAVIREN_VILLAGER_SHIELD_CAN_BREAK;
        BRAVIREN_ARMOR_CAN_BREAK = BRAVIREN_VILLAGER_ARMOR_CAN_BREAK;
        BRAVIREN_MELEE_CAN_BREAK = BRAVIREN_VILLAGER_MELEE_CAN_BREAK;
        BRAVIREN_RANGE_CAN_BREAK = BRAVIREN_VILLAGER_RANGE_CAN_BREAK;
        BRAVIREN_VILLAGE_BRIGHT_LAND_BEAST_TO_GIANT_ENTITY = BRAVIREN_VILLAGER_BRIGHT_LAND_BEAST_TO_GIANT_ENTITY;
    }
}
