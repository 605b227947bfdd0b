/*
 * Creates three mod wood types from namespaced ids and block set types, passing each through
 * WoodType.m_61844_ and keeping the result as a static constant built when the class loads.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

public class BravirenVillageWoodTypes {

    /**
     * The id string is built from the mod namespace and path, giving "jerotesvillage:bitter_cold".
     */
    public static final WoodType BITTER_COLD = WoodType.m_61844_(new WoodType(new ResourceLocation("jerotesvillage", "bitter_cold").toString(),
            BravirenVillageBlockSetTypes.BITTER_COLD));
    /**
     * This wood type is built with the BLACK_YELLOW block set type, not one named after itself.
     */
    public static final WoodType WONDERLAND = WoodType.m_61844_(new WoodType(new ResourceLocation("jerotesvillage", "wonderland").toString(), BravirenVillageBlockSetTypes.BLACK_YELLOW));
    public static final WoodType BLACK_YELLOW = WoodType.m_61844_(new WoodType(new ResourceLocation("jerotesvillage", "black_yellow").toString(),
            BravirenVillageBlockSetTypes.BLACK_YELLOW));
    

    /**
     * The body is empty; calling it only loads the class, which runs the three static field
     * initializers above.
     */
    public static void init()
    {

    }
}
