package com.braviren.jerotesvillage.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

/** The mod's damage type tags (jerotesvillage:<field name in lower case>). */
public class BravirenVillageDamageTypeTags {
    /**
     * This tags damage types, not entities. Its members come from the damage type tag file with
     * this id.
     */
    @SuppressWarnings("unchecked")
    public static final TagKey<DamageType> MAGIC_RESISTANT = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("jerotesvillage", "magic_resistant"));
}
