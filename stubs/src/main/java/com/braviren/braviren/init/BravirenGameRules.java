/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

import net.minecraft.world.level.GameRules;

/**
 * The library's game rules: whether shields, armour, melee and ranged weapons and magic can be
 * broken. Null until the library loads and registers them; callers test for null first.
 */
public class BravirenGameRules {
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_SHIELD_CAN_BREAK;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_ARMOR_CAN_BREAK;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_MELEE_CAN_BREAK;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_RANGE_CAN_BREAK;
    public static GameRules.Key<GameRules.BooleanValue> BRAVIREN_MAGIC_CAN_BREAK;

    /** Registers the rules (all on by default); the library's @Mod class calls it once. */
    public static void register() {
        BRAVIREN_SHIELD_CAN_BREAK = GameRules.m_46189_("BravirenShieldCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
        BRAVIREN_ARMOR_CAN_BREAK = GameRules.m_46189_("BravirenArmorCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
        BRAVIREN_MELEE_CAN_BREAK = GameRules.m_46189_("BravirenMeleeCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
        BRAVIREN_RANGE_CAN_BREAK = GameRules.m_46189_("BravirenRangeCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
        BRAVIREN_MAGIC_CAN_BREAK = GameRules.m_46189_("BravirenMagicCanBreak", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
    }
}
