/*
 * Backs a nine-slot table block that keeps one display entity above itself, chosen from two type
 * values read from the block state. The server ticker calls serverTick every tick. serverTick
 * counts down the static show field, and when that field reaches zero with no display entity in
 * the box above the table, it calls summonBoss to spawn one facing the way the block faces.
 * Because show is static, every table shares it, and loading, saving and removing any table also
 * touch it. Items can be taken out through any face but never put in, and the menu is a one-row
 * chest.
 */
package com.braviren.jerotesvillage.block.DamagedRuins;

import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class MerorProjectionTableEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

	/**
	 * Nine empty slots; this count sets the container size and must match the one-row menu.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>m_122780_(9, ItemStack.f_41583_);
	/**
	 * One item-handler wrapper for each direction, all over this container; m_7651_ invalidates
	 * them when the entity is removed.
	 */
	private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

	public MerorProjectionTableEntity(BlockPos position, BlockState state) {
		super(BravirenVillageBlockEntities.MEROR_PROJECTION_TABLE.get(), position, state);
	}

	/**
	 * Countdown shared by all tables rather than held per instance: each table's tick lowers it,
	 * so several loaded tables make it run faster.
	 */
	public static int show = 0;

	/**
	 * Spawns one display entity at pos for the type pair, and bossMain 0 spawns nothing. Any pair
	 * not matched below, such as bossOther 1 with bossMain 7, keeps the Corrosiver entity created
	 * first.
	 */
	public static void summonBoss(BlockPos pos, int bossMain, int bossOther, float f, ServerLevel world) {
		if(bossMain==0) {
			return;
		}
		BossShowEntity show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_CORROSIVER.get(), world);
		if(bossOther==1) {
			if(bossMain==1) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_CORROSIVER.get(), world);
			}else
			if(bossMain==2) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_PURPLE_SAND_HAG.get(), world);
			}else
			if(bossMain==3) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_GEMSTONE_MALIGNASAUR.get(), world);
			}else
			if(bossMain==4) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_BRIGHT_LAND_BEAST.get(), world);
			}else
			if(bossMain==5) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_SERPON_COMBAT_EXECUTER.get(), world);
			}else
			if(bossMain==6) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_CELESTIAL_COILVINE.get(), world);
			}else
			if(bossMain==9) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_SECOND_ROUNDER_GOLEM.get(), world);
			}
		}else
		if(bossOther==2) {
			if(bossMain==1) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_SEDIMENT_LORD.get(), world);
			}else
			if(bossMain==2) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_PROSPEROUS_ENVOY.get(), world);
			}else
			if(bossMain==3) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_OMINOUS_BANNER_PROJECTION.get(), world);
			}else
			if(bossMain==7) {
				show = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_TYRANT_OF_THE_MOUNTAIN_REALM.get(), world);
			}
		}
		show.mainx = pos.m_123341_();
		show.mainy = pos.m_123342_();
		show.mainz = pos.m_123343_();
		show.facing = f;
		// Centered on the block in x and z, and raised 0.0625 + 0.05 = 0.1125 above the block's y.
		show.m_20343_((double) show.mainx + 0.5D, show.mainy + 0.0625F + 0.05F,
				(double) show.mainz + 0.5D);
		show.m_146922_(f);
		show.m_5616_(f);
		show.m_5618_(f);
	    world.m_47205_(show);
		// The sound plays at the spawned entity's position with a null player, at volume 0.75 and
		// pitch 0.8.
		world.m_6263_((Player)null, show.m_20185_(), show.m_20186_(), show.m_20189_(),BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.BLOCKS, 0.75F, 0.8F);
	}

	@Nullable
	protected static <T extends BlockEntity> BlockEntityTicker<T> createTableTicker(Level level, BlockEntityType<T> blockEntityType, BlockEntityType<? extends MerorProjectionTableEntity> teBlockEntityType) {
		// Client levels get no ticker, so serverTick runs only on the server.
		return level.f_46443_ ? null : createTickerHelper(blockEntityType, teBlockEntityType, (tickerLevel, tickerPos, tickerState, tickerEntity) -> {
			MerorProjectionTableEntity.serverTick(tickerLevel, tickerPos, tickerState, (MerorProjectionTableEntity) tickerEntity);
		});
	}

	@Nullable
	protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> blockEntityType, BlockEntityType<E> blockEntityType2, BlockEntityTicker<? super E> blockEntityTicker) {
		// Returns the ticker only when the requested type is the table's own type; otherwise it
		// returns null, so no other block entity type gets this ticker.
		return blockEntityType2 == blockEntityType ? (BlockEntityTicker<A>) blockEntityTicker : null;
	}

	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState2, MerorProjectionTableEntity merorProjectionTable) {
		// Counter cycle: from 1 it drops to 0 and this tick may spawn. The next tick resets it to
		// 10, then it counts down from 9 to 0, so with one table a spawn attempt comes every 11
		// ticks.
		if(show > 0) {
			show--;
		}else {
			show = 10;
		}
		if (level instanceof ServerLevel) {
			ServerLevel world = (ServerLevel) level;

            // Searches a 1x1x1 box centered half a block in from the table's corner and one block
            // above its position.
            List<BossShowEntity> listShow = level.m_45976_(BossShowEntity.class, AABB.m_165882_(new Vec3(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 1, blockPos.m_123343_() + 0.5), 1, 1, 1));
			// Spawns only when no display entity is present and the state names a boss type.
			if (listShow.isEmpty() && MerorProjectionTable.getBossMainType(blockState2) != 0) {
				if(show <= 0) {
					// Maps facing to yaw: EAST 270, NORTH 180, WEST 90, SOUTH 0; any other facing
					// keeps 0.
					float f = 0;
					if(blockState2.m_61143_(MerorProjectionTable.FACING) == Direction.EAST){
						f = 270;
					}else if(blockState2.m_61143_(MerorProjectionTable.FACING) == Direction.NORTH){
						f = 180;
					}else if(blockState2.m_61143_(MerorProjectionTable.FACING) == Direction.WEST){
						f = 90;
					}else if(blockState2.m_61143_(MerorProjectionTable.FACING) == Direction.SOUTH){
						f = 0;
					}
					summonBoss(blockPos, MerorProjectionTable.getBossMainType(blockState2), MerorProjectionTable.getBossOtherType(blockState2), f, world);
				}
			} else {
				// When the state's boss type is cleared, any display entities still above the
				// table are removed.
				if (!listShow.isEmpty() && MerorProjectionTable.getBossMainType(blockState2) == 0) {
					for (BossShowEntity bossShow : listShow) {
						bossShow.m_146870_();
					}
				}
			}
			// More than one display entity removes all of them; if the state still names a boss, a
			// single one is spawned on a later counter cycle.
			if(listShow.size()>1) {
				for (BossShowEntity bossShow : listShow) {
					bossShow.m_146870_();
				}
			}
		}
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// Without a loot table, the slot list is replaced by m_6643_ empty slots before the items
		// are read into it.
		if (!this.m_307714_(compound)) {
			this.stacks = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
		}
		ContainerHelper.m_18980_(compound, this.stacks);
		// Loading writes the static counter, so it changes the countdown for every table.
		this.show = compound.m_128451_("Show");
		this.show = compound.m_128451_("ShowEntity");
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		// Items are written only when no loot table is saved in their place.
		if (!this.m_306148_(compound)) {
			ContainerHelper.m_18973_(compound, this.stacks);
		}
		// Stores the shared static counter, not a value belonging to this table.
		compound.m_128405_("Show", this.show);
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	public CompoundTag m_5995_() {
		return this.m_187480_();
	}

	@Override
	public int m_6643_() {
		return stacks.size();
	}

	@Override
	public boolean m_7983_() {
		// True only when every slot is empty.
		for (ItemStack itemstack : this.stacks) {
			if (!itemstack.m_41619_()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Component m_6820_() {
		return Component.m_237115_("block.jerotesvillage.meror_projection_table");
	}

	@Override
	public int m_6893_() {
		return 64;
	}

	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory player) {
		// One chest row of nine slots, matching the nine stacks.
		return new ChestMenu(MenuType.f_39957_, id, player, this, 1);
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_("meror_projection_table");
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public boolean m_7013_(int index, ItemStack stack) {
		// No slot accepts items, and m_7155_ reuses this answer, so insertion through any face is
		// refused.
		return false;
	}

	@Override
	public int[] m_7071_(Direction side) {
		// Every side exposes all slots, from 0 to m_6643_ - 1.
		return IntStream.range(0, this.m_6643_()).toArray();
	}

	@Override
	public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
		return this.m_7013_(index, stack);
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		// Items can be taken from any slot on any side.
		return true;
	}

	@Override
	public void m_7651_() {
		// Removing any table resets the shared counter to 0 for all tables, and the next tick then
		// sets it to 10.
		this.show = 0;
		super.m_7651_();
		// Invalidating the wrappers tells holders of these handlers to stop using them.
		for (LazyOptional<? extends IItemHandler> handler : handlers)
			handler.invalidate();
	}

	@Override
	public Packet m_58483_() {
		// Delegates to getUpdatePacket, so both methods return the same packet.
		return this.getUpdatePacket();
	}

}
