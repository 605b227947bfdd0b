/*
 * Builds DamageSource objects for seven damage types in the jerotesvillage namespace. The static
 * keys name the types. An instance fetches the damage type registry from a RegistryAccess once.
 * Each public method passes its key, with the direct and causing entities, to the private source
 * helper, which looks up the registered type and wraps it.
 */
package com.braviren.jerotesvillage.init;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

public class BravirenVillageDamageTypes {
    /**
     * Fetched once in the constructor; every source this instance builds resolves its type through
     * it.
     */
    private final Registry<DamageType> damageTypes;


    /**
     * Static, so code can name a damage type without an instance; the path must match the type's
     * entry in the registry.
     */
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_SHOOT = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("jerotesvillage", "bypasses_cooldown_shoot"));
    public static final ResourceKey<DamageType> BYPASSES_COOLDOWN_MELEE = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("jerotesvillage", "bypasses_cooldown_melee"));
    public static final ResourceKey<DamageType> BITTER_COLD_FALL_ATTACK = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("jerotesvillage", "bitter_cold_fall_attack"));
    public static final ResourceKey<DamageType> AX_CRAZY_ATTACK = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("jerotesvillage", "ax_crazy_attack"));
    public static final ResourceKey<DamageType> SYRINGE = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("jerotesvillage", "syringe"));
    public static final ResourceKey<DamageType> MAGIC_EFFECT = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("jerotesvillage", "magic_effect"));
    public static final ResourceKey<DamageType> BLEEDING = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("jerotesvillage", "bleeding"));


    /**
     * The registry is fetched here, not per call, so the RegistryAccess given must already hold
     * the damage type registry.
     */
    public BravirenVillageDamageTypes(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
    }

    private DamageSource source(ResourceKey<DamageType> damageTypeKey, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        // The key lookup runs on each call, and the two entities are passed on as given; either
        // may be null.
        return new DamageSource(this.damageTypes.m_246971_(damageTypeKey), directEntity, causingEntity);
    }

    /**
     * Each public method below differs only in the key it passes; a new type needs a new key and a
     * matching method.
     */
    public DamageSource bypasses_cooldown_shoot(Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(BYPASSES_COOLDOWN_SHOOT, directEntity, causingEntity);
    }

    public DamageSource bypasses_cooldown_melee(Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(BYPASSES_COOLDOWN_MELEE, directEntity, causingEntity);
    }

    public DamageSource bitter_cold_fall_attack(Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(BITTER_COLD_FALL_ATTACK, directEntity, causingEntity);
    }

    public DamageSource ax_crazy_attack(Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(AX_CRAZY_ATTACK, directEntity, causingEntity);
    }

    public DamageSource syringe(Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(SYRINGE, directEntity, causingEntity);
    }

    public DamageSource magic_effect(Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(MAGIC_EFFECT, directEntity, causingEntity);
    }

    public DamageSource bleeding(Entity directEntity, @Nullable Entity causingEntity) {
        return this.source(BLEEDING, directEntity, causingEntity);
    }

}
