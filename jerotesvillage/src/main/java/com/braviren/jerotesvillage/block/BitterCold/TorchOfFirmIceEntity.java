package com.braviren.jerotesvillage.block.BitterCold;

import com.braviren.jerotesvillage.block.Other.VillagerLetterBox;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.world.inventory.BravirenChestMenu;
import com.braviren.jerotesvillage.world.inventory.TorchOfFirmIceMenu;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

/**
 * Block entity for the lower half of the firm-ice torch, with one slot. Its tick runs an
 * open/close timer that closes the block after a fixed time open.
 */
public class TorchOfFirmIceEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {
	
	/**
	 * Exactly one slot, matching the container size of 1; load rebuilds the list at that size.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(1, ItemStack.f_41583_);

	private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
		protected void m_142292_(Level pLevel, BlockPos pPos, BlockState pState) {
			TorchOfFirmIceEntity.this.playSound(pState, SoundEvents.f_12065_);
		}

		protected void m_142289_(Level pLevel, BlockPos pPos, BlockState pState) {
			TorchOfFirmIceEntity.this.playSound(pState, SoundEvents.f_12065_);
		}

		protected void m_142148_(Level pLevel, BlockPos pPos, BlockState pState, int pCount, int pOpenCount) {
		}

		// Counts a player as a viewer only while their open menu is a BravirenChestMenu backed by
		// this same entity.
		protected boolean m_142718_(Player pPlayer) {
			if (pPlayer.f_36096_ instanceof BravirenChestMenu) {
				Container container = ((BravirenChestMenu) pPlayer.f_36096_).getContainer();
				return container == TorchOfFirmIceEntity.this;
			} else {
				return false;
			}
		}
	};

	protected final ContainerData dataAccess = new ContainerData() {
		// Exposes the block position to the menu: index 0 is x, 1 is y, 2 is z, and any other
		// index gives 0.
		public int m_6413_(int index) {
			int i;
			switch (index) {
				case 0:
					i = TorchOfFirmIceEntity.this.m_58899_().m_123341_();
					break;
				case 1:
					i = TorchOfFirmIceEntity.this.m_58899_().m_123342_();
					break;
				case 2:
					i = TorchOfFirmIceEntity.this.m_58899_().m_123343_();
					break;
				default:
					i = 0;
			}
			return i;
		}

		// The values come from the position, so writes from the menu are ignored.
		public void m_8050_(int pIndex, int pValue) {

		}

		public int m_6499_() {
			return 3;
		}
	};

	private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

	/**
	 * Static, so every instance shares one flag, and the last constructor call decides it for all
	 * torches.
	 */
	public static boolean up = false;
	private final boolean upperHalf;
	public int open = 0;
	public int tickCount = 0;
	public int canUseCooldown = 0;

	public TorchOfFirmIceEntity(BlockPos pWorldPosition, BlockState pBlockState, boolean upper) {
		super(BravirenVillageBlockEntities.TORCH_OF_FIRM_ICE.get(), pWorldPosition, pBlockState);
		// Sets the shared flag and this torch's own flag; when true, placeItem rejects every item for this torch.
		up = upper;
		this.upperHalf = upper;
	}

	public TorchOfFirmIceEntity(BlockPos pWorldPosition, BlockState pBlockState) {
		super(BravirenVillageBlockEntities.TORCH_OF_FIRM_ICE.get(), pWorldPosition, pBlockState);
		up = false;
		this.upperHalf = false;
	}

	@javax.annotation.Nullable
	protected static <T extends BlockEntity> BlockEntityTicker<T> createTableTicker(
			Level level,
			BlockEntityType<T> type,
			BlockEntityType<? extends TorchOfFirmIceEntity> torchType
	) {
		// The cast is sound only because createTickerHelper returns a ticker when the requested
		// type is the torch type, and null otherwise.
		return createTickerHelper(type, torchType, (tickLevel, tickPos, tickState, blockEntity) ->
			{
				tick(tickLevel, tickPos, tickState, (TorchOfFirmIceEntity) blockEntity);
			});
	}

	@javax.annotation.Nullable
	protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(
			BlockEntityType<A> type,
			BlockEntityType<E> expectedType,
			BlockEntityTicker<? super E> ticker
	) {
		return expectedType == type ? (BlockEntityTicker<A>) ticker : null;
	}

	public static void tick(Level pLevel, BlockPos pPos, BlockState pState, TorchOfFirmIceEntity pBlockEntity) {
		// Only the lower half runs the timers, so a two-block torch is not ticked twice.
		if (pState.m_61143_(TorchOfFirmIce.HALF) == DoubleBlockHalf.UPPER ){
			return;
		} else {
			if (!isOpen(pState)){
				// Counts up to 40 while closed and back down to 0 while open, so after opening it
				// takes 40 ticks to reach 0.
				pBlockEntity.open = Math.min(pBlockEntity.open + 1, 40);
			} else {
				pBlockEntity.open = Math.max(pBlockEntity.open - 1, 0);
			}
			// The 1200-tick cooldown only starts draining once the block is open and open has
			// reached 0. Reopening within 40 ticks of a close therefore delays the countdown.
			if (!isOpen(pState) || pBlockEntity.open > 0) {
				pBlockEntity.canUseCooldown = 1200;
			} else {
				pBlockEntity.canUseCooldown = Math.max(pBlockEntity.canUseCooldown - 1, 0);
			}
			// Closes the block when the cooldown runs out. An open torch closes itself after about
			// 40 + 1200 ticks.
			if (isOpen(pState) && pBlockEntity.canUseCooldown <= 0){
				if (pState.m_60734_() instanceof TorchOfFirmIce torchOfFirmIce){
					torchOfFirmIce.setOpen(null, pLevel, pState, pPos, false);
				}
			}
			// Wraps at 100, so tickCount always stays within 0 to 99.
			pBlockEntity.tickCount++;
			if (pBlockEntity.tickCount >= 100){
				pBlockEntity.tickCount = 0;
			}
		}
	}


	public void blockUpdated() {
		// Server only: marks the entity changed and sends a block update with flags 3 so clients
		// get the new data.
		if (!this.f_58857_.m_5776_()) {
			this.m_6596_();
			this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
		}
	}

	public int getOpen(){
		return this.open;
	}

	public static boolean isOpen(BlockState pState) {
		return pState.m_61143_(TorchOfFirmIce.OPEN);
	}

	public void m_142466_(CompoundTag pTag) {
		super.m_142466_(pTag);
		// Resets the list to the container size before reading, so slots missing from the tag load
		// as empty.
		this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(pTag, this.stacks);
		// Missing keys read as 0, so an older save starts closed-counter 0 with no cooldown.
		this.open = pTag.m_128451_("Open");
		this.canUseCooldown = pTag.m_128451_("CanUseCooldown");
	}

	public void m_183515_(CompoundTag pTag) {
		super.m_183515_(pTag);
		ContainerHelper.m_18973_(pTag, this.stacks);
		pTag.m_128405_("Open", this.open);
		pTag.m_128405_("CanUseCooldown", this.canUseCooldown);
	}

	public void shrink(int amount) {
		ItemStack stack = stacks.get(0);
		// Acts on slot 0 only; the stack is shrunk in place.
		stack.m_41774_(amount);
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	public CompoundTag m_5995_() {
		return this.m_187480_();
	}

	public int m_6643_() {
		return 1;
	}

	public boolean m_7983_() {
		for (ItemStack itemstack : this.stacks) {
			if (!itemstack.m_41619_()) {
				return false;
			}
		}

		return true;
	}

	public Component m_6820_() {
		return Component.m_237115_("block.jerotesvillage.torch_of_firm_ice");
	}

	public int m_6893_() {
		return 64;
	}

	public AbstractContainerMenu m_6555_(int id, Inventory player) {
		return new TorchOfFirmIceMenu(id, player, this, this.dataAccess);
	}

	public Component m_5446_() {
		return Component.m_237115_("block.jerotesvillage.torch_of_firm_ice");
	}

	public NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	protected void m_6520_(NonNullList<ItemStack> stacksIn) {
		this.stacks = stacksIn;
	}

	public boolean m_7013_(int index, ItemStack stack) {
		// Ignores index and stack: every item is allowed unless this torch is an upper half.
		return !this.upperHalf;
	}

	public int[] m_7071_(Direction side) {
		return IntStream.range(0, this.m_6643_()).toArray();
	}

	public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
		return this.m_7013_(index, stack);
	}

	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		// Extraction is allowed from any side.
		return true;
	}


	@Override
	public Packet m_58483_(){
		return this.getUpdatePacket();
	}

	@Override
	public void m_7651_() {
		super.m_7651_();
		// Invalidates the sided item handlers when the entity is removed, so held capabilities
		// stop reaching this container.
		for (LazyOptional<? extends IItemHandler> handler : this.handlers) {
			handler.invalidate();
		}

	}

	@Override
	public void m_5856_(Player player) {
		// Spectators are not counted as openers, so they never trigger the open or close sound.
		if (!this.f_58859_ && !player.m_5833_()) {
			this.openersCounter.m_155452_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
		}
	}

	@Override
	public void m_5785_(Player player) {
		if (!this.f_58859_ && !player.m_5833_()) {
			this.openersCounter.m_155468_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
		}
	}

	public void recheckOpen() {
		if (!this.f_58859_) {
			this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(), this.m_58900_());
		}
	}

	void playSound(BlockState pState, SoundEvent pSound) {
		// Sound is placed half a block toward the facing direction from the block centre. For
		// example, facing east (+1 x) at x=10 gives 11.0. This reads VillagerLetterBox.FACING, so
		// the torch state must carry that property.
		Vec3i vec3i = pState.m_61143_(VillagerLetterBox.FACING).m_122436_();
		double d0 = (double) this.f_58858_.m_123341_() + 0.5D + (double) vec3i.m_123341_() / 2.0D;
		double d1 = (double) this.f_58858_.m_123342_() + 0.5D + (double) vec3i.m_123342_() / 2.0D;
		double d2 = (double) this.f_58858_.m_123343_() + 0.5D + (double) vec3i.m_123343_() / 2.0D;
		// Pitch is random within 0.9 to 1.0.
		this.f_58857_.m_6263_((Player)null, d0, d1, d2, pSound, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
	}
}
