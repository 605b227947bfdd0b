/*
 * Builds a six-slot mob or storage menu from a network buffer that holds a position, an optional
 * bind tail and two name strings, read in that order. When the tail names a held item, an entity
 * or the block entity at the position, and that target exposes an item handler, the slots use that
 * handler; otherwise they use the menu's own six-slot handler. The canUse and canPutAll flags gate
 * every custom slot at call time. Two data values carry the bound living entity's attribute as
 * current and base values times 100, refreshed on the server at each broadcast. On close, only the
 * menu's own handler is emptied back to the player.
 */
package com.braviren.jerotesvillage.world.inventory;

import com.braviren.jerotesvillage.init.BravirenVillageMenus;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu over a six-slot handler or a bound item, entity or block entity, plus equipment slots and
 * the player inventory. Slot order is fixed: six custom slots (indices 0-5), 27 main inventory
 * (6-32), 9 hotbar (33-41).
 */
public class MobInventoryGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player player;
	public int x, y, z;
	/**
	 * Stays the position-less access unless a position is read, and is consulted only for a bound
	 * block entity.
	 */
	private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
	/**
	 * Starts as the menu's own six-slot handler and is replaced only when a bind target offers an
	 * item handler capability.
	 */
	private IItemHandler internal;
	/**
	 * Keys 0–5 name display roles rather than handler indices: 5 is head and 2 is feet.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	/**
	 * True only when a capability was found; it decides both the validity check and whether
	 * closing hands items back.
	 */
	private boolean bound = false;
	private Supplier<Boolean> boundItemMatcher = null;
	public Entity boundEntity = null;
	private BlockEntity boundBlockEntity = null;
	/**
	 * Both flags default to false, so with the three-argument constructor every custom slot
	 * refuses placement and pickup.
	 */
	public boolean canPutAll = false;
	public boolean canUse = false;
	public final ContainerData data;
	public String string = "";
	public String string2 = "";

	public MobInventoryGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData, boolean allowPutAll, boolean allowUse) {
		this(id, inv, extraData);
		// The slots are already built here, but they read the flags each time they are asked, so
		// setting the flags after construction still takes effect.
		canPutAll = allowPutAll;
		canUse = allowUse;
	}
	
	public MobInventoryGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BravirenVillageMenus.MOB_INVENTORY_GUI.get(), id);
		this.player = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		this.internal = new ItemStackHandler(6);
		BlockPos pos = null;
		// Without a buffer there is no position, no binding and no name strings, and the six-slot
		// handler remains.
		if (extraData != null) {
			pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			access = ContainerLevelAccess.m_39289_(world, pos);
		}
		if (pos != null) {
			// The two name strings end the buffer, so the bind tail is told by what stands before
			// them. A one-byte tail is a hand index: 0 is main hand, anything else is off hand.
			int tail = bindTail(extraData);
			if (tail == 1) {
				byte hand = extraData.readByte();
				ItemStack itemstack = hand == 0 ? this.player.m_21205_() : this.player.m_21206_();
				// The matcher compares by identity, so the menu stays valid only while that same
				// stack object is still in the chosen hand.
				this.boundItemMatcher = () -> itemstack == (hand == 0 ? this.player.m_21205_() : this.player.m_21206_());
				// A stack with no item handler leaves the menu unbound, still on its own handler.
				itemstack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					this.internal = capability;
					this.bound = true;
				});
			} else if (tail == 2) {
				extraData.readByte();
				// The entity is looked up by id in this level; if none is found, the menu stays
				// unbound.
				this.boundEntity = world.m_6815_(extraData.m_130242_());
				if (this.boundEntity != null) {
					this.boundEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						this.internal = capability;
						this.bound = true;
					});
				}
			} else {
				this.boundBlockEntity = world.m_7702_(pos);
				if (this.boundBlockEntity != null) {
					this.boundBlockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						this.internal = capability;
						this.bound = true;
					});
				}
			}
		}
		// These are handler indices for the armor slots: 5–2 normally, 39–36 when the bound entity
		// is a player; for example, a bound player's head slot reads handler index 39.
		int head = 5;
		int chest = 4;
		int legs = 3;
		int feet = 2;
		if (this.boundEntity instanceof Player) {
			head = 39;
			chest = 38;
			legs = 37;
			feet = 36;
		}
		// Slots 0 and 1 use handler indices 0 and 1 and are gated only by canUse; when it is false
		// they refuse placement and pickup, report a limit of 0 and yield nothing on removal.
		customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 8, 62) {
			public boolean m_5857_(ItemStack stack) {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return false;
				}
				return super.m_5857_(stack);
			}
			public boolean m_8010_(Player playerIn) {
				return MobInventoryGUIMenu.this.canUse && super.m_8010_(playerIn);
			}
			public int m_6641_() {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return 0;
				}
				return super.m_6641_();
			}
			public Optional<ItemStack> m_150641_(int count, int decrementAmount, Player player) {
				if (MobInventoryGUIMenu.this.canUse) {
					return super.m_150641_(count, decrementAmount, player);
				} else {
					return Optional.empty();
				}
			}
		}));
		customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, 26, 62) {
			public boolean m_5857_(ItemStack stack) {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return false;
				}
				return super.m_5857_(stack);
			}
			public boolean m_8010_(Player playerIn) {
				return MobInventoryGUIMenu.this.canUse && super.m_8010_(playerIn);
			}
			public int m_6641_() {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return 0;
				}
				return super.m_6641_();
			}
			public Optional<ItemStack> m_150641_(int count, int decrementAmount, Player player) {
				if (MobInventoryGUIMenu.this.canUse) {
					return super.m_150641_(count, decrementAmount, player);
				} else {
					return Optional.empty();
				}
			}
		}));
		// An armor slot accepts a stack the entity can wear in that position, a banner for the
		// head, or anything at all when canPutAll is set, and the handler must also allow it; its
		// limit is 1 unless canPutAll is set.
		customSlots.put(5, this.m_38897_(new SlotItemHandler(internal, head, 62, 8) {
			public boolean m_5857_(ItemStack stack) {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return false;
				}
				return (stack.canEquip(EquipmentSlot.HEAD, boundEntity) || stack.m_41720_() instanceof BannerItem || MobInventoryGUIMenu.this.canPutAll) && super.m_5857_(stack);
			}
			public boolean m_8010_(Player playerIn) {
				return MobInventoryGUIMenu.this.canUse && super.m_8010_(playerIn);
			}
			public int m_6641_() {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return 0;
				}
				if (MobInventoryGUIMenu.this.canPutAll) {
					return super.m_6641_();
				}
				return 1;
			}
			public Optional<ItemStack> m_150641_(int count, int decrementAmount, Player player) {
				if (MobInventoryGUIMenu.this.canUse) {
					return super.m_150641_(count, decrementAmount, player);
				} else {
					return Optional.empty();
				}
			}
		}));
		customSlots.put(4, this.m_38897_(new SlotItemHandler(internal, chest, 62, 26) {
			public boolean m_5857_(ItemStack stack) {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return false;
				}
				return (stack.canEquip(EquipmentSlot.CHEST, boundEntity) || MobInventoryGUIMenu.this.canPutAll) && super.m_5857_(stack);
			}
			public boolean m_8010_(Player playerIn) {
				return MobInventoryGUIMenu.this.canUse && super.m_8010_(playerIn);
			}
			public int m_6641_() {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return 0;
				}
				if (MobInventoryGUIMenu.this.canPutAll) {
					return super.m_6641_();
				}
				return 1;
			}
			public Optional<ItemStack> m_150641_(int count, int decrementAmount, Player player) {
				if (MobInventoryGUIMenu.this.canUse) {
					return super.m_150641_(count, decrementAmount, player);
				} else {
					return Optional.empty();
				}
			}
		}));
		customSlots.put(3, this.m_38897_(new SlotItemHandler(internal, legs, 62, 44) {
			public boolean m_5857_(ItemStack stack) {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return false;
				}
				return (stack.canEquip(EquipmentSlot.LEGS, boundEntity) || MobInventoryGUIMenu.this.canPutAll) && super.m_5857_(stack);
			}
			public boolean m_8010_(Player playerIn) {
				return MobInventoryGUIMenu.this.canUse && super.m_8010_(playerIn);
			}
			public int m_6641_() {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return 0;
				}
				if (MobInventoryGUIMenu.this.canPutAll) {
					return super.m_6641_();
				}
				return 1;
			}
			public Optional<ItemStack> m_150641_(int count, int decrementAmount, Player player) {
				if (MobInventoryGUIMenu.this.canUse) {
					return super.m_150641_(count, decrementAmount, player);
				} else {
					return Optional.empty();
				}
			}
		}));
		customSlots.put(2, this.m_38897_(new SlotItemHandler(internal, feet, 62, 62) {
			public boolean m_5857_(ItemStack stack) {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return false;
				}
				return (stack.canEquip(EquipmentSlot.FEET, boundEntity) || MobInventoryGUIMenu.this.canPutAll) && super.m_5857_(stack);
			}
			public boolean m_8010_(Player playerIn) {
				return MobInventoryGUIMenu.this.canUse && super.m_8010_(playerIn);
			}
			public int m_6641_() {
				if (MobInventoryGUIMenu.this.canUse == false) {
					return 0;
				}
				if (MobInventoryGUIMenu.this.canPutAll) {
					return super.m_6641_();
				}
				return 1;
			}
			public Optional<ItemStack> m_150641_(int count, int decrementAmount, Player player) {
				if (MobInventoryGUIMenu.this.canUse) {
					return super.m_150641_(count, decrementAmount, player);
				} else {
					return Optional.empty();
				}
			}
		}));
		// Inventory indices (si+1)*9+sj run 9–35 and become menu slots 6–32; the hotbar, inventory
		// indices 0–8, becomes menu slots 33–41.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
		data = new SimpleContainerData(2);
		// The values are computed only on the server; the client gets them through the data slots
		// registered below.
		if (!this.world.f_46443_) {
			double d = 0;
			double d2 = 0;
			if (this.boundEntity instanceof LivingEntity livingEntity) {
				// An entity without the attribute, or an unbound menu, reports 0 for both values.
				if (livingEntity.m_21051_(Attributes.f_22281_) != null) {
					d = livingEntity.m_21133_(Attributes.f_22281_) * 100;
					d2 = livingEntity.m_21172_(Attributes.f_22281_) * 100;
				}
			}
			// Values are scaled by 100 and truncated; for example, 3.5 is stored as 350, and 0.004
			// becomes 0.
			data.m_8050_(0, (int) d);
			data.m_8050_(1, (int) d2);
		}
		m_38884_(data);
		if (extraData != null) {
			// The strings are read last, after the position and bind tail, which is the layout
			// bindTail checks against.
			string = extraData.m_130277_();
			string2 = extraData.m_130277_();
		}
	}

	/**
	 * The bind tail before the two name strings that end the buffer: 2 for a byte and an entity
	 * id, 1 for a hand index byte, 0 for none. The entity tail, which the mob opener writes, is
	 * tried first; the reader index is left where it was.
	 */
	private static int bindTail(FriendlyByteBuf extraData) {
		// Each try reads one candidate tail plus both strings, and it counts only if that uses up
		// the buffer exactly.
		for (int tail = 2; tail > 0; tail--) {
			extraData.markReaderIndex();
			try {
				extraData.readByte();
				if (tail == 2) {
					extraData.m_130242_();
				}
				extraData.m_130277_();
				extraData.m_130277_();
				if (extraData.readableBytes() == 0) {
					return tail;
				}
			} catch (RuntimeException e) {
				// What follows is not this tail and the two strings.
			} finally {
				// Rewinding in finally restores the index on success, failure and exception alike.
				extraData.resetReaderIndex();
			}
		}
		return 0;
	}
	
	@Override
	public void m_38946_() {
		super.m_38946_();
		if (!this.world.f_46443_) {
			double d = 0;
			double d2 = 0;
			if (this.boundEntity instanceof LivingEntity livingEntity) {
				if (livingEntity.m_21051_(Attributes.f_22281_) != null) {
					d = livingEntity.m_21133_(Attributes.f_22281_) * 100;
					d2 = livingEntity.m_21172_(Attributes.f_22281_) * 100;
				}
			}
			data.m_8050_(0, (int) d);
			data.m_8050_(1, (int) d2);
		}
	}
	
	@Override
	public boolean m_6875_(Player player) {
		// Binding is set only together with one of these targets, so one of the three checks
		// applies; an unbound menu is always valid.
		if (this.bound) {
			if (this.boundItemMatcher != null)
				return this.boundItemMatcher.get();
			else if (this.boundBlockEntity != null)
				return AbstractContainerMenu.m_38889_(this.access, player, this.boundBlockEntity.m_58900_().m_60734_());
			else if (this.boundEntity != null)
				return this.boundEntity.m_6084_();
		}
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			itemstack = itemstack1.m_41777_();
			if (index < 6) {
				if (!this.m_38903_(itemstack1, 6, this.f_38839_.size(), true)) {
					return ItemStack.f_41583_;
				}
				slot.m_40234_(itemstack1, itemstack);
			} else if (!this.m_38903_(itemstack1, 0, 6, false)) {
				// If the custom slots took nothing, main inventory stacks go to the hotbar and
				// hotbar stacks go to the main inventory.
				if (index < 33) {
					if (!this.m_38903_(itemstack1, 33, this.f_38839_.size(), true)) {
						return ItemStack.f_41583_;
					}
				} else {
					if (!this.m_38903_(itemstack1, 6, 33, false)) {
						return ItemStack.f_41583_;
					}
				}
				return ItemStack.f_41583_;
			}
			if (itemstack1.m_41613_() == 0) {
				slot.m_5852_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}
			// An unchanged count means nothing moved, so empty is returned.
			if (itemstack1.m_41613_() == itemstack.m_41613_()) {
				return ItemStack.f_41583_;
			}
			slot.m_142406_(playerIn, itemstack1);
		}
		return itemstack;
	}

	/**
	 * The first pass merges into matching stacks up to the smaller of the slot's limit and the
	 * item's own maximum; merging also requires the slot to accept its current contents. For
	 * example, a slot of 60 at a limit of 64 that receives 10 ends at 64, leaving 6. The second
	 * pass fills at most one empty accepting slot, splitting off no more than that slot's limit,
	 * so an armor slot with a limit of 1 takes 1 of 10. The result is true if anything moved.
	 */
	protected boolean m_38903_(ItemStack itemStack, int start, int end, boolean reverse) {
		boolean flag = false;
		int i = start;
		if (reverse) {
			i = end - 1;
		}

		if (itemStack.m_41753_()) {
			while (!itemStack.m_41619_()) {
				if (reverse) {
					if (i < start) {
						break;
					}
				} else if (i >= end) {
					break;
				}

				Slot slot = f_38839_.get(i);
				ItemStack itemstack = slot.m_7993_();
				if (slot.m_5857_(itemstack) && !itemstack.m_41619_() && ItemStack.m_150942_(itemStack, itemstack)) {
					int j = itemstack.m_41613_() + itemStack.m_41613_();
					int maxSize = Math.min(slot.m_6641_(), itemStack.m_41741_());
					if (j <= maxSize) {
						itemStack.m_41764_(0);
						itemstack.m_41764_(j);
						slot.m_5852_(itemstack);
						flag = true;
					} else if (itemstack.m_41613_() < maxSize) {
						itemStack.m_41774_(maxSize - itemstack.m_41613_());
						itemstack.m_41764_(maxSize);
						slot.m_5852_(itemstack);
						flag = true;
					}
				}

				if (reverse) {
					--i;
				} else {
					++i;
				}
			}
		}

		if (!itemStack.m_41619_()) {
			if (reverse) {
				i = end - 1;
			} else {
				i = start;
			}

			while (true) {
				if (reverse) {
					if (i < start) {
						break;
					}
				} else if (i >= end) {
					break;
				}

				Slot slot1 = f_38839_.get(i);
				ItemStack itemstack1 = slot1.m_7993_();
				if (itemstack1.m_41619_() && slot1.m_5857_(itemStack)) {
					if (itemStack.m_41613_() > slot1.m_6641_()) {
						slot1.m_269060_(itemStack.m_41620_(slot1.m_6641_()));
					} else {
						slot1.m_269060_(itemStack.m_41620_(itemStack.m_41613_()));
					}

					slot1.m_6654_();
					flag = true;
					break;
				}

				if (reverse) {
					--i;
				} else {
					++i;
				}
			}
		}

		return flag;
	}
	
	@Override
	public void m_6877_(Player e) {
		super.m_6877_(e);
		// Only the unbound six-slot handler belongs to this menu; its contents go back to the
		// player when it closes.
		if (!this.bound && e instanceof ServerPlayer serverPlayer) {
			// A live, connected player gets the items put back into the inventory; otherwise each
			// extracted stack is dropped.
			if (serverPlayer.m_6084_() && !serverPlayer.m_9232_()) {
				for (int i = 0; i < internal.getSlots(); ++i)
					e.m_150109_().m_150079_(internal.extractItem(i, internal.getStackInSlot(i).m_41613_(), false));
			} else {
				for (int i = 0; i < internal.getSlots(); ++i)
					e.m_36176_(internal.extractItem(i, internal.getStackInSlot(i).m_41613_(), false), false);
			}
		}
	}

	@Override
	public Map<Integer, Slot> get() {
		return customSlots;
	}
	
	/**
	 * Returns the scaled value; a stored 350 stands for an attribute of 3.5.
	 */
	public double getAttackDamage() {
       	return data.m_6413_(0);
	}

	public double getAttackBaseDamage() {
       	return data.m_6413_(1);
	}

	/** The base attack damage under the screen's name (getAttackBaseDamage). */
	public double getBaseAttackDamage() {
		return this.getAttackBaseDamage();
	}

	/**
	 * This menu carries no knockback values, so it reports 0 and the screen leaves those lines
	 * out.
	 */
	public double getAttackKnockback() {
		return 0;
	}

	public double getBaseAttackKnockback() {
		return 0;
	}

	public double getKnockbackResistance() {
		return 0;
	}

	public double getBaseKnockbackResistance() {
		return 0;
	}

	/**
	 * This menu carries no spell level, so it reports 0 and the screen falls back on the
	 * magician's level.
	 */
	public double getSpellLevel() {
		return 0;
	}

	/**
	 * Returns the first name string from the buffer, or empty when no buffer was given.
	 */
	public String getMobTypeName() {
       	return string;
	}

	/**
	 * Returns the second name string from the buffer, or empty when no buffer was given.
	 */
	public String getMobTypeNameModId() {
       	return string2;
	}
}
