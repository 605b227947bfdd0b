/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.spell;

public class SpellType {
    public SpellType() { }
    public static void stopCasting(net.minecraft.world.entity.LivingEntity a0, int a1, boolean a2) { }
    public static <R> R getLastSpellTypeBraviren(net.minecraft.world.entity.LivingEntity a0) { return null; }
    public static int getCastingTickBraviren(net.minecraft.world.entity.LivingEntity a0) { return 0; }
    public static void endConcentrationMessage(java.lang.Object a0, java.lang.Object a1) { }
    public static void setConcentrationSpellTargetBraviren(java.lang.Object a0, java.util.UUID a1) { }
    public static void setConcentrationSpellTypeBraviren(java.lang.Object a0, java.lang.String a1) { }
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_INVISIBLE_PASSAGE;
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_COUNTERSPELL;
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_CURE_WOUNDS;
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_BESTOW_CURSE;
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_VICIOUS_MOCKERY;
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_LIGHTNING_BOLT;
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_EYEBITE;
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_PHANTASMAL_KILLER;
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_RAY_OF_SICKNESS;
    public static com.braviren.braviren.spell.SpellTypeInterface BRAVIREN_HOLD_PERSON;
}
