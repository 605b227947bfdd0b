package com.braviren.jerotesvillage.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The greyscale fish as an item. The stack carries the fish's size as "FishSize" (the fish writes
 * it when it drops), so a fish released from the stack, as the prize machine does, keeps its size.
 */
public class Greyscale extends Item {
	public Greyscale(Item.Properties properties) {
		super(properties);
	}

	/** Writes the fish size onto the stack, keeping its other data. */
	public static void setFishSize(ItemStack stack, int size) {
		stack.m_41784_().m_128405_("FishSize", size);
	}

	/** The fish size the stack carries; 1 when it carries none. */
	public int getFishSize(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		// A missing tag or key gives 1. A stored size of 0 or below is also read as 1, so the
		// result is never below 1.
		return tag != null && tag.m_128441_("FishSize") ? Math.max(1, tag.m_128451_("FishSize")) : 1;
	}
}
