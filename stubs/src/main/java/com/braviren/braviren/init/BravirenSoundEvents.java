/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

import net.minecraft.sounds.SoundEvent;

/** The library's sounds under the other name its callers use: the same registered events as BravirenSounds. */
public class BravirenSoundEvents {
    public static final SoundEvent SPELL = BravirenSounds.SPELL;
    public static final SoundEvent BITE = BravirenSounds.BITE;
    public static final SoundEvent TELEPORT = BravirenSounds.TELEPORT;
    public static final SoundEvent REPAIR_MOB = BravirenSounds.REPAIR_MOB;
    public static final SoundEvent ITEM_THROW = BravirenSounds.ITEM_THROW;
    public static final SoundEvent SPEAR_ATTACK = BravirenSounds.SPEAR_ATTACK;
    public static final SoundEvent SPEAR_HIT = BravirenSounds.SPEAR_HIT;
    public static final SoundEvent SPEAR_WOOD_HIT = BravirenSounds.SPEAR_WOOD_HIT;
    public static final SoundEvent TWOHANDED_BLOCK = BravirenSounds.TWOHANDED_BLOCK;
}
