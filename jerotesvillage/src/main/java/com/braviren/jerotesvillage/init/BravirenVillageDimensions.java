package com.braviren.jerotesvillage.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/** The mod's dimensions, by level key jerotesvillage:<field name in lower case>. */
public class BravirenVillageDimensions {
    public static final ResourceKey<Level> SECOND_ROUND_WORLD = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("jerotesvillage", "second_round_world"));
}
