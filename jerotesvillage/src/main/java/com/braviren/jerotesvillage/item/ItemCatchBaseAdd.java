package com.braviren.jerotesvillage.item;

import net.minecraft.world.item.ItemStack;

/**
 * Additions to the data a caught mob's item carries. A caught mob saves its own data into the
 * stack's tag and reads it back when released, so marks written here reach the released mob.
 */
public class ItemCatchBaseAdd {
	/** Marks the caught dust moth of the stack as a queen ("IsQueen", as the dust moth saves it). */
	public static void setQueen(ItemStack stack) {
		// Creates the tag if the stack has none, and keeps any data already in it.
		stack.m_41784_().m_128379_("IsQueen", true);
	}
}
