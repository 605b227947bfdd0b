/*
 * Holds one tag key in the biome registry; which biomes it covers comes from a data pack tag file
 * with the same id.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

/** The mod's biome tags (jerotesvillage:<field name in lower case>). */
public class BravirenVillageBiomeTypeTags {
    @SuppressWarnings("unchecked")
    public static final TagKey<Biome> SERPON_FIND = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("jerotesvillage", "serpon_find"));
}
