/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

public class BravirenGameRules {
    public BravirenGameRules() { }
    public static java.lang.Object BRAVIREN_MAGIC_CAN_BREAK;
    public static java.lang.Object BRAVIREN_ARMOR_CAN_BREAK;
    public static java.lang.Object BRAVIREN_SHIELD_CAN_BREAK;
    public static java.lang.Object BRAVIREN_RANGE_CAN_BREAK;
    public static java.lang.Object BRAVIREN_MELEE_CAN_BREAK;
}
