/*
 * Holds the urn's 27 stacks, saves and loads them with ContainerHelper, and acts as the menu
 * provider that builds a three-row BravirenChestMenu over itself. Player open and close calls feed
 * a ContainerOpenersCounter whose hooks play the urn's open or close sound and write OPEN onto the
 * block state. recheckOpen, called from SedimentUrn's scheduled tick, lets the counter recount
 * viewers through its m_142718_ check. The items list is replaced on load and by m_6520_, so other
 * code should reach it through m_7086_ rather than keep a reference.
 */
package com.braviren.jerotesvillage.block.ResurrectSediment;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.world.inventory.BravirenChestMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Container behind SedimentUrn, shown through a three-row BravirenChestMenu.
 */
public class SedimentUrnEntity extends RandomizableContainerBlockEntity {
	/**
	 * Size 27 matches m_6643_; m_142466_ and m_6520_ replace this list rather than clearing it.
	 */
	private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
	/**
	 * One counter per entity; its hooks write sound and state through this entity's own level,
	 * using the position and state the counter passes in.
	 */
	private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
		@Override
		protected void m_142292_(Level level, BlockPos pos, BlockState state) {
			// Open hook: sound first, then OPEN set to true on the state the counter hands in.
			SedimentUrnEntity.this.playSound(pos, BravirenVillageSounds.SEDIMENT_URN_OPEN);
			SedimentUrnEntity.this.updateBlockState(state, true);
		}

		@Override
		protected void m_142289_(Level level, BlockPos pos, BlockState state) {
			// Close hook: mirror of the open hook, setting OPEN to false.
			SedimentUrnEntity.this.playSound(pos, BravirenVillageSounds.SEDIMENT_URN_CLOSE);
			SedimentUrnEntity.this.updateBlockState(state, false);
		}

		// Count changes reported here are ignored; only the two hooks above have effects.
		@Override
		protected void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount) {
		}

		@Override
		protected boolean m_142718_(Player player) {
			// A player counts only while their open menu is a BravirenChestMenu over this exact
			// entity. recheckOpen relies on this to drop viewers who left.
			if (player.f_36096_ instanceof BravirenChestMenu) {
				Container container = ((BravirenChestMenu) player.f_36096_).getContainer();
				return container == SedimentUrnEntity.this;
			} else {
				return false;
			}
		}
	};

	public SedimentUrnEntity(BlockPos pPos, BlockState pState) {
		super(BravirenVillageBlockEntities.SEDIMENT_URN.get(), pPos, pState);
	}

	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		// When m_306148_ returns true for this tag, the items are left out of it.
		if (!this.m_306148_(tag)) {
			ContainerHelper.m_18973_(tag, this.items);
		}

	}

	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// A fresh list of m_6643_ empty stacks replaces the old one before reading, so slots
		// absent from the tag end up empty rather than keeping earlier contents.
		this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		if (!this.m_307714_(tag)) {
			ContainerHelper.m_18980_(tag, this.items);
		}

	}

	public int m_6643_() {
		return 27;
	}

	protected NonNullList<ItemStack> m_7086_() {
		return this.items;
	}

	protected void m_6520_(NonNullList<ItemStack> newItems) {
		this.items = newItems;
	}

	protected Component m_6820_() {
		return Component.m_237115_("block.jerotesvillage.sediment_urn");
	}

	protected AbstractContainerMenu m_6555_(int id, Inventory player) {
		return BravirenChestMenu.threeRows(id, player, this);
	}

	public void m_5856_(Player player) {
		// Open and close both skip when f_58859_ is set or the player passes m_5833_, so such
		// players never change the count.
		if (!this.f_58859_ && !player.m_5833_()) {
			this.openersCounter.m_155452_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
		}

	}

	public void m_5785_(Player player) {
		if (!this.f_58859_ && !player.m_5833_()) {
			this.openersCounter.m_155468_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
		}

	}

	public void recheckOpen() {
		// Recounting is skipped under the same f_58859_ condition as open and close.
		if (!this.f_58859_) {
			this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(), this.m_58900_());
		}

	}

	void updateBlockState(BlockState state, boolean open) {
		// Flag 3 is written with the state passed in, not one read fresh from the level, so the
		// result is only as current as the state the counter supplies.
		this.f_58857_.m_7731_(this.m_58899_(), state.m_61124_(SedimentUrn.OPEN, open), 3);
	}

	void playSound(BlockPos pos, SoundEvent soundEvent) {
		// Volume is fixed at 0.5; pitch is 0.9 plus a tenth of m_188501_(), so a roll of 0.5 gives
		// 0.95.
		this.f_58857_.m_6263_((Player) null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), soundEvent, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
	}
}
