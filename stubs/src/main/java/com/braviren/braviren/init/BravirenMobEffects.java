/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

public class BravirenMobEffects {
    public BravirenMobEffects() { }
    public static java.lang.Object FIRE_ABSORPTION;
    public static java.lang.Object TRUESIGHT;
    public static java.lang.Object PRONE;
    public static java.lang.Object COUNTERSPELL;
    public static java.lang.Object INVISIBLE_PASSAGE;
    public static java.lang.Object MAGIC_ABSORPTION;
    public static java.lang.Object DEADLY_POISON;
    public static java.lang.Object ANESTHETIZED_HOLD;
    public static java.lang.Object ANESTHETIZED;
    public static java.lang.Object ABACK;
    public static java.lang.Object ENSLAVEMENT;
    public static java.lang.Object CORROSIVE;
    public static java.lang.Object PRURITUS;
    public static java.lang.Object QUAKE;
    public static java.lang.Object CLOAKING;
    public static java.lang.Object HOLD_MOB;
    public static java.lang.Object BLEEDING;
}
