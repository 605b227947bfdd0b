/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

import com.braviren.braviren.Braviren;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * The library's damage types, by key (braviren:<name>); a source of one is made with
 * AttackFind.findDamageType and tested with DamageSource.is(key).
 */
public class BravirenDamageTypes {
    public static final ResourceKey<DamageType> POISON = key("poison");
    public static final ResourceKey<DamageType> BLEEDING = key("bleeding");
    public static final ResourceKey<DamageType> CORROSION = key("corrosion");
    public static final ResourceKey<DamageType> CORROSIVE = key("corrosive");
    public static final ResourceKey<DamageType> SYRINGE = key("syringe");
    public static final ResourceKey<DamageType> PSYCHIC = key("psychic");
    public static final ResourceKey<DamageType> RADIANT = key("radiant");
    public static final ResourceKey<DamageType> NECROTIC = key("necrotic");
    public static final ResourceKey<DamageType> FORCE = key("force");
    public static final ResourceKey<DamageType> DROWN_MAGIC = key("drown_magic");
    public static final ResourceKey<DamageType> MAGIC_EFFECT = key("magic_effect");
    public static final ResourceKey<DamageType> BYPASSES_ARMOR_SHOOT = key("bypasses_armor_shoot");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_MELEE = key("bypasses_cooldown_melee");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_SHOOT = key("bypasses_cooldown_shoot");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_FIRE = key("bypasses_cooldown_fire");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_FREEZE = key("bypasses_cooldown_freeze");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_FORCE = key("bypasses_cooldown_force");
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_RADIANT = key("bypasses_cooldown_radiant");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(Braviren.MODID, name));
    }
}
