/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

public class BravirenSoundEvents {
    public BravirenSoundEvents() { }
    public static java.lang.Object SPEAR_WOOD_HIT;
    public static java.lang.Object SPEAR_HIT;
    public static java.lang.Object SPEAR_ATTACK;
    public static java.lang.Object BITE;
    public static java.lang.Object REPAIR_MOB;
    public static java.lang.Object SPELL;
    public static java.lang.Object TELEPORT;
}
