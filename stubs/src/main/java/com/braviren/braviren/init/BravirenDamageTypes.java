/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

public class BravirenDamageTypes {
    public BravirenDamageTypes() { }
    public static java.lang.Object SYRINGE;
    public static java.lang.Object PSYCHIC;
    public static java.lang.Object BYPASSES_COOLDOWN_FIRE;
    public static java.lang.Object BYPASSES_COOLDOWN_FREEZE;
    public static java.lang.Object BYPASSES_COOLDOWN_FORCE;
    public static java.lang.Object BYPASSES_COOLDOWN_RADIANT;
    public static java.lang.Object RADIANT;
    public static java.lang.Object BYPASSES_COOLDOWN_SHOOT;
    public static java.lang.Object BYPASSES_ARMOR_SHOOT;
    public static java.lang.Object FORCE;
    public static java.lang.Object BYPASSES_COOLDOWN_MELEE;
    public static java.lang.Object NECROTIC;
    public static java.lang.Object DROWN_MAGIC;
    public static java.lang.Object CORROSION;
    public static java.lang.Object POISON;
    public static java.lang.Object MAGIC_EFFECT;
}
