/*
 * Holds a nine-slot container for the projection table and, on the server, keeps one projection
 * entity above it. Each server tick updates the static show counter, which every table shares,
 * then looks for BossShowEntity instances in a small box over the block. If there are none and the
 * block state reports a nonzero main boss type, summonBoss spawns a projection once the counter
 * reaches zero. The projection type comes from the state's main and other types, and its rotation
 * comes from the FACING property. Projections are removed when the main type is zero or when more
 * than one is found.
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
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
     * Nine slots, each starting as the empty stack; loading may replace this list with a fresh one
     * of the same size.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(9, ItemStack.f_41583_);
    /**
     * One item-handler wrapper per Direction value, all invalidated in m_7651_.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());
    /**
     * Static, so one countdown is shared by every table. Each ticking table decrements it, and
     * loading or removing any table overwrites it.
     */
    public static int show = 0;

    public MerorProjectionTableEntity(BlockPos position, BlockState state) {
        super(BravirenVillageBlockEntities.MEROR_PROJECTION_TABLE.get(), position, state);
    }

    /**
     * Does nothing when bossMain is 0. Otherwise it picks the projection type from the pair; for
     * example main 3 with other 2 gives the ominous banner projection. Unmatched pairs, such as
     * main 8 or other 3, keep the Corrosiver default.
     */
    public static void summonBoss(BlockPos pos, int bossMain, int bossOther, float facing, ServerLevel serverLevel) {
        if (bossMain != 0) {
            // Corrosiver projection is used when no other combination matches
            BossShowEntity shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_CORROSIVER.get(), serverLevel);
            if (bossOther == 1) {
                if (bossMain == 1) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_CORROSIVER.get(), serverLevel);
                } else if (bossMain == 2) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_PURPLE_SAND_HAG.get(), serverLevel);
                } else if (bossMain == 3) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_GEMSTONE_MALIGNASAUR.get(), serverLevel);
                } else if (bossMain == 4) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_BRIGHT_LAND_BEAST.get(), serverLevel);
                } else if (bossMain == 5) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_SERPON_COMBAT_EXECUTER.get(), serverLevel);
                } else if (bossMain == 6) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_CELESTIAL_COILVINE.get(), serverLevel);
                } else if (bossMain == 9) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_SECOND_ROUNDER_GOLEM.get(), serverLevel);
                }
            } else if (bossOther == 2) {
                if (bossMain == 1) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_SEDIMENT_LORD.get(), serverLevel);
                } else if (bossMain == 2) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_PROSPEROUS_ENVOY.get(), serverLevel);
                } else if (bossMain == 3) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_OMINOUS_BANNER_PROJECTION.get(), serverLevel);
                } else if (bossMain == 7) {
                    shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_TYRANT_OF_THE_MOUNTAIN_REALM.get(), serverLevel);
                }
            }
            // Stores the table position on the entity, then places it at the block's horizontal
            // center and 0.1125 above its base (0.0625 + 0.05).
            shows.mainx = pos.m_123341_();
            shows.mainy = pos.m_123342_();
            shows.mainz = pos.m_123343_();
            shows.facing = facing;
            shows.m_20343_(shows.mainx + 0.5d, shows.mainy + 0.0625F + 0.05F, shows.mainz + 0.5d);
            // The same facing value goes to each of the three setters after positioning, matching
            // the facing field set above.
            shows.m_146922_(facing);
            shows.m_5616_(facing);
            shows.m_5618_(facing);
            serverLevel.m_47205_(shows);
            // Plays the tool-use sound in the block category at the spawned entity's position,
            // with volume 0.75 and pitch 0.8.
            serverLevel.m_6263_(null, shows.m_20185_(), shows.m_20186_(), shows.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.BLOCKS, 0.75F, 0.8F);
        }
    }

    /**
     * Returns null when level.f_46443_ is true, so a ticker exists only on the other side.
     * Otherwise it leaves the type check to createTickerHelper and casts the ticked entity back to
     * this class.
     */
    @Nullable
    protected static <T extends BlockEntity> BlockEntityTicker<T> createTableTicker(Level level, BlockEntityType<T> blockEntityType, BlockEntityType<? extends MerorProjectionTableEntity> blockEntityType2) {
        return level.f_46443_ ? null : createTickerHelper(blockEntityType, blockEntityType2, (tickLevel, pos, state, entity) -> serverTick(tickLevel, pos, state, (MerorProjectionTableEntity) entity));
    }

    /**
     * Returns the given ticker only when both types are the same object, using an unchecked cast;
     * any mismatch yields null and no ticking.
     */
    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> blockEntityType, BlockEntityType<E> blockEntityType2, BlockEntityTicker<? super E> blockEntityTicker) {
        return blockEntityType2 == blockEntityType ? (BlockEntityTicker<A>) blockEntityTicker : null;
    }

    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, MerorProjectionTableEntity merorProjectionTable) {
        // Trace for a single table: from 10 the counter falls by one per tick, and the tick that
        // takes it from 1 to 0 allows a spawn. The next tick finds 0 and resets it to 10 without
        // spawning, so spawn attempts come about every 11 ticks.
        if (show > 0) {
            --show;
        }else {
            show = 10;
        }
        if (level instanceof ServerLevel serverLevel) {
            // Searches a box built around the point one block above the table's center, with size
            // 1.0 on each axis.
            List<BossShowEntity> listShow = level.m_45976_(BossShowEntity.class, AABB.m_165882_(new Vec3(blockPos.m_123341_() + 0.5d, blockPos.m_123342_() + 1, blockPos.m_123343_() + 0.5d), 1.0d, 1.0d, 1.0d));
            if (listShow.isEmpty() && MerorProjectionTable.getBossMainType(blockState) != 0) {
                if (show <= 0) {
                    float facing = 0.0F;
                    // Maps FACING to an angle: EAST 270, NORTH 180, WEST 90, SOUTH 0; any other
                    // direction keeps 0.
                    if (blockState.m_61143_(MerorProjectionTable.FACING) == Direction.EAST) {
                        facing = 270.0F;
                    } else if (blockState.m_61143_(MerorProjectionTable.FACING) == Direction.NORTH) {
                        facing = 180.0F;
                    } else if (blockState.m_61143_(MerorProjectionTable.FACING) == Direction.WEST) {
                        facing = 90.0F;
                    } else if (blockState.m_61143_(MerorProjectionTable.FACING) == Direction.SOUTH) {
                        facing = 0.0F;
                    }
                    summonBoss(blockPos, MerorProjectionTable.getBossMainType(blockState), MerorProjectionTable.getBossOtherType(blockState), facing, serverLevel);
                }
            } else if (!listShow.isEmpty() && MerorProjectionTable.getBossMainType(blockState) == 0) {
                for (BossShowEntity bossShow : listShow) {
                    bossShow.m_146870_();
                }
            }
            // More than one projection above the table: clear them all
            if (listShow.size() > 1) {
                for (BossShowEntity bossShow : listShow) {
                    bossShow.m_146870_();
                }
            }
        }
    }

    /**
     * Reads items after m_307714_ is checked; when it returns false, the stack list is first
     * replaced by a fresh empty list sized by m_6643_. It then writes the tag's values into the
     * shared counter, so loading any table resets the countdown for all tables.
     */
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        if (!this.m_307714_(compound)) {
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        }
        ContainerHelper.m_18980_(compound, this.stacks);
        MerorProjectionTableEntity.show = compound.m_128451_("Show");
        MerorProjectionTableEntity.show = compound.m_128451_("ShowEntity");
    }

    /**
     * Writes the stacks only when m_306148_ returns false, and always records the current shared
     * counter under Show.
     */
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        if (!this.m_306148_(compound)) {
            ContainerHelper.m_18973_(compound, this.stacks);
        }
        compound.m_128405_("Show", MerorProjectionTableEntity.show);
    }

    /**
     * Builds the sync packet from this entity; m_58483_ returns this same packet.
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Uses the result of m_187480_ as this entity's update tag.
     */
    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    public int m_6643_() {
        return this.stacks.size();
    }

    /**
     * True only when each of the nine slots holds an empty stack.
     */
    public boolean m_7983_() {
        for (ItemStack itemstack : this.stacks) {
            if (!itemstack.m_41619_()) {
                return false;
            }
        }

        return true;
    }

    public Component m_6820_() {
        return Component.m_237115_("block.jerotesvillage.meror_projection_table");
    }

    /**
     * Each slot holds at most 64 items.
     */
    public int m_6893_() {
        return 64;
    }

    /**
     * Opens the menu built by ChestMenu.m_39255_ with the given id and player inventory.
     */
    public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return ChestMenu.m_39255_(id, inventory);
    }

    public Component m_5446_() {
        return Component.m_237113_("meror_projection_table");
    }

    protected NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    protected void m_6520_(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    /**
     * Any item is accepted in any slot.
     */
    public boolean m_7013_(int index, ItemStack stack) {
        return true;
    }

    /**
     * Every side exposes all slots, indices 0 through 8 for the nine-slot list.
     */
    public int[] m_7071_(Direction side) {
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    /**
     * Insertion from a side follows m_7013_, so it is always allowed; extraction below is also
     * always allowed.
     */
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
        return this.m_7013_(index, stack);
    }

    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        return true;
    }

    /**
     * Resets the shared counter to 0, so the next tick of any table sets it to 10 instead of
     * spawning. It then invalidates each side handler so cached handlers stop reaching this
     * entity.
     */
    public void m_7651_() {
        show = 0;
        super.m_7651_();

        for (LazyOptional<? extends IItemHandler> handler : this.handlers) {
            handler.invalidate();
        }
    }

    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
