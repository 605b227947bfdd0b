/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

import com.braviren.braviren.Braviren;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The library's sounds, used as plain SoundEvent values; each is registered under braviren:<name>
 * in the sound event registry when the library loads.
 */
public class BravirenSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, Braviren.MODID);

    public static final SoundEvent SPELL = sound("spell");
    public static final SoundEvent BITE = sound("bite");
    public static final SoundEvent BREATH = sound("breath");
    public static final SoundEvent TELEPORT = sound("teleport");
    public static final SoundEvent REPAIR_MOB = sound("repair_mob");
    public static final SoundEvent ITEM_THROW = sound("item_throw");
    public static final SoundEvent USE_CHEST = sound("use_chest");
    public static final SoundEvent USE_SADDLE = sound("use_saddle");
    public static final SoundEvent USE_BEAST_ARMOR = sound("use_beast_armor");
    public static final SoundEvent USE_BANDAGE = sound("use_bandage");
    public static final SoundEvent WIND = sound("wind");
    public static final SoundEvent WIND_BURST = sound("wind_burst");
    public static final SoundEvent SPEAR_ATTACK = sound("spear_attack");
    public static final SoundEvent SPEAR_HIT = sound("spear_hit");
    public static final SoundEvent SPEAR_WOOD_HIT = sound("spear_wood_hit");
    public static final SoundEvent TWOHANDED_BLOCK = sound("twohanded_block");

    static SoundEvent sound(String name) {
        SoundEvent event = SoundEvent.m_262824_(new ResourceLocation(Braviren.MODID, name));
        REGISTRY.register(name, () -> event);
        return event;
    }
}
