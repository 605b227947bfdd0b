/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.tags;

/** The game's damage type tags that this mod reads; their members are data (data/minecraft/tags/damage_type). */
public class DamageTypeTags {
    public DamageTypeTags() { }
    private static TagKey<net.minecraft.world.damagesource.DamageType> tag(String name) { return TagKey.m_203882_(net.minecraft.core.registries.Registries.f_268580_, new net.minecraft.resources.ResourceLocation("minecraft", name)); }
    /** always_kills_armor_stands */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_301787_ = tag("always_kills_armor_stands");
    /** can_break_armor_stand */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_303155_ = tag("can_break_armor_stand");
    /** burns_armor_stands */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268711_ = tag("burns_armor_stands");
    /** ignites_armor_stands */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268727_ = tag("ignites_armor_stands");
    /** is_lightning */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268725_ = tag("is_lightning");
    /** is_projectile */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268524_ = tag("is_projectile");
    /** bypasses_shield */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_276146_ = tag("bypasses_shield");
    /** witch_resistant_to */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268731_ = tag("witch_resistant_to");
    /** bypasses_armor */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268490_ = tag("bypasses_armor");
    /** is_explosion */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268415_ = tag("is_explosion");
    /** is_drowning */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268581_ = tag("is_drowning");
    /** bypasses_invulnerability */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268738_ = tag("bypasses_invulnerability");
    /** bypasses_cooldown */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_273918_ = tag("bypasses_cooldown");
    /** is_fire */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268745_ = tag("is_fire");
    /** is_fall */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268549_ = tag("is_fall");
    /** Stand-in: bypasses_resistance (the game's tag; the mod does not read it) */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> standInBypassesResistance = tag("bypasses_resistance");
    /** is_freezing */
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268419_ = tag("is_freezing");
}
