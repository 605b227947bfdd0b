/*
 * Creates three wood types under the jerotesvillage namespace, registers each one, and binds each
 * to a block set type.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

public class BravirenVillageWoodTypes {

	/**
	 * The constant keeps the result of the registration call, and the name is the full namespaced
	 * string.
	 */
	public static final WoodType BITTER_COLD = WoodType.m_61844_(new WoodType(new ResourceLocation("jerotesvillage", "bitter_cold").toString(), BravirenVillageBlockSetTypes.BITTER_COLD));
	/**
	 * Uses the BLACK_YELLOW block set type, the same one as the next constant.
	 */
	public static final WoodType WONDERLAND = WoodType.m_61844_(new WoodType(new ResourceLocation("jerotesvillage", "wonderland").toString(), BravirenVillageBlockSetTypes.BLACK_YELLOW));
	public static final WoodType BLACK_YELLOW = WoodType.m_61844_(new WoodType(new ResourceLocation("jerotesvillage", "black_yellow").toString(), BravirenVillageBlockSetTypes.BLACK_YELLOW));
	
	
	/**
	 * Empty; calling it only forces class initialization, which runs the static registrations
	 * above.
	 */
	public static void init() {
		
	}
}
