/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

public class BravirenSounds {
    public BravirenSounds() { }
    public static java.lang.Object SPELL;
    public static java.lang.Object BITE;
    public static java.lang.Object TELEPORT;
    public static java.lang.Object REPAIR_MOB;
    public static java.lang.Object ITEM_THROW;
    public static java.lang.Object USE_CHEST;
    public static net.minecraft.sounds.SoundEvent USE_SADDLE;
}
