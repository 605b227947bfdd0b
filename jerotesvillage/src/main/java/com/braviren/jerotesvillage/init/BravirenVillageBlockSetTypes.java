package com.braviren.jerotesvillage.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/** The block set types of the mod's woods and metal (doors, trapdoors, buttons, pressure plates). */
public class BravirenVillageBlockSetTypes {
    /**
     * Each name is the full namespaced string, for example "jerotesvillage:bitter_cold", so it
     * cannot match a vanilla set's name.
     */
    public static final BlockSetType BITTER_COLD = new BlockSetType(new ResourceLocation("jerotesvillage", "bitter_cold").toString());
    public static final BlockSetType BLACK_YELLOW = new BlockSetType(new ResourceLocation("jerotesvillage", "black_yellow").toString());
    public static final BlockSetType VILLAGER_METAL = new BlockSetType(new ResourceLocation("jerotesvillage", "villager_metal").toString());
}
