/*
 * Stores nine item stacks and, once enough ticks have passed, turns a stack of one specific item
 * into a book stack of the same size, sometimes a single enchanted book instead. The block calls
 * itemsTick through its ticker, and both the slots and the two tick counters are written to and
 * read back from the entity's tag. A ContainerOpenersCounter tracks players whose open
 * BravirenChestMenu is backed by this instance and plays a sound at the box's front when it starts
 * and stops being open. The opener methods and recheckOpen feed that counter and do nothing once
 * the entity's f_58859_ flag is set.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.world.inventory.BravirenChestMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class VillagerLetterBoxEntity extends RandomizableContainerBlockEntity {

	public VillagerLetterBoxEntity(BlockPos blockPos, BlockState blockState) {
		super(BravirenVillageBlockEntities.VILLAGER_LETTER_BOX.get(), blockPos, blockState);
	}

	/**
	 * Nine slots, matching m_6643_ and the one-row menu from m_6555_.
	 */
	private NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);
	private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
		protected void m_142292_(Level level, BlockPos pos, BlockState state) {
			VillagerLetterBoxEntity.this.playSound(state, SoundEvents.f_12065_);
		}

		protected void m_142289_(Level level, BlockPos pos, BlockState state) {
			VillagerLetterBoxEntity.this.playSound(state, SoundEvents.f_12065_);
		}

		// Changes in viewer count need no extra handling beyond the open and close sounds.
		protected void m_142148_(Level level, BlockPos pos, BlockState state, int previousCount, int newCount) {
		}

		protected boolean m_142718_(Player player) {
			// A player counts as a viewer only while their open menu is a BravirenChestMenu backed
			// by this exact instance; another box's menu doesn't count.
			if (player.f_36096_ instanceof BravirenChestMenu) {
				Container container = ((BravirenChestMenu) player.f_36096_).getContainer();
				boolean isThisContainer;
				if (container == VillagerLetterBoxEntity.this) {
					isThisContainer = true;
				} else {

					isThisContainer = false;
				}

				return isThisContainer;
			} else {
				return false;
			}
		}
	};

	/**
	 * Saved and loaded with the tag, but itemsTick compares letterTick against the literal 3000,
	 * not against this field.
	 */
	private int letterTickMax = 3000;
	public int letterTick = 0;

	@Override
	protected void m_183515_(CompoundTag t) {
		super.m_183515_(t);
		// Items are written only when the superclass check on the tag returns false; the two
		// counters are written either way.
		if (!this.m_306148_(t)) {
			ContainerHelper.m_18973_(t, this.items);
		}
		t.m_128405_("LetterTickMax", letterTickMax);
		t.m_128405_("LetterTick", letterTick);
	}

	public void m_142466_(CompoundTag t) {
		super.m_142466_(t);
		// The list is rebuilt empty before reading, so slots absent from the tag end up empty
		// instead of keeping older stacks.
		this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		if (!this.m_307714_(t)) {
			ContainerHelper.m_18980_(t, this.items);
		}
		letterTickMax = t.m_128451_("LetterTickMax");
		letterTick = t.m_128451_("LetterTick");
	}

	// Every 3000 ticks, the first matching stack is swapped for the same number of books, occasionally one enchanted book instead.
	public static void itemsTick(Level level, BlockPos pos, BlockState state, VillagerLetterBoxEntity villagerLetterBoxEntity) {
		villagerLetterBoxEntity.letterTick++;
		// The counter wraps to 0 at 3000 whether or not any slot is replaced.
		if(villagerLetterBoxEntity.letterTick >= 3000) {
			villagerLetterBoxEntity.letterTick = 0;
			NonNullList<ItemStack> itemStacks = villagerLetterBoxEntity.m_7086_();
			for(int i = 0; i < villagerLetterBoxEntity.m_6643_(); ++i) {
				int count = itemStacks.get(i).m_41613_();
				ItemStack book = new ItemStack(Items.f_42517_, count);
				// The chance grows with the slot's count: a stack of 40 gives a 0.40 chance, and
				// an empty slot (count 0) never qualifies.
				if(Math.random() < count * 0.01) {
					ItemStack itemStack = new ItemStack(Items.f_42517_, 1);
					// Half the count, capped at 32: a count of 40 gives 20 levels, and 64 gives
					// min(32, 32) = 32.
					int enchant_levels = Math.min(32, count/2);
					book = EnchantmentHelper.m_220292_(RandomSource.m_216327_(), itemStack, enchant_levels, false);
				}
				// The book is built for every slot, but only the first slot holding Items.f_42616_
				// receives it; the method then returns, so at most one slot changes per 3000-tick
				// cycle.
				if(itemStacks.get(i).m_41720_() == Items.f_42616_) {
					itemStacks.set(i, book);
					// The list from m_7086_ is the entity's own items list, so this call stores
					// the same reference again.
					villagerLetterBoxEntity.m_6520_(itemStacks);
					return;
				}
			}
		}
	}

	public int m_6643_() {
		return 9;
	}

	protected NonNullList<ItemStack> m_7086_() {
		return this.items;
	}

	protected void m_6520_(NonNullList<ItemStack> itemStacks) {
		this.items = itemStacks;
	}

	protected Component m_6820_() {
		// The title uses a fixed translation key, not the block's description id.
		return Component.m_237115_("block.jerotesvillage.villager_block_messenger");
	}

	protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
		return BravirenChestMenu.oneRow(containerId, inventory, this);
	}

	public void m_5856_(Player player) {
		// Players whose m_5833_ check is true are ignored, so they neither add to the viewer count
		// nor trigger the opening sound.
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
		if (!this.f_58859_) {
			// The counter recounts viewers using the m_142718_ test, so players who no longer have
			// this box's menu open drop out.
			this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(), this.m_58900_());
		}

	}

	void playSound(BlockState state, SoundEvent soundEvent) {
		// The sound is placed half a block out along FACING: a box at (10, 64, 20) facing NORTH,
		// normal (0, 0, -1), plays at (10.5, 64.5, 20.0).
		Vec3i normal = state.m_61143_(VillagerLetterBox.FACING).m_122436_();
		double x = (double) this.f_58858_.m_123341_() + 0.5D + (double) normal.m_123341_() / 2.0D;
		double y = (double) this.f_58858_.m_123342_() + 0.5D + (double) normal.m_123342_() / 2.0D;
		double z = (double) this.f_58858_.m_123343_() + 0.5D + (double) normal.m_123343_() / 2.0D;
		// Volume is fixed at 0.5 and pitch is the level's random float scaled into 0.9 up to just
		// under 1.0.
		this.f_58857_.m_6263_(null, x, y, z, soundEvent, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
	}

}
