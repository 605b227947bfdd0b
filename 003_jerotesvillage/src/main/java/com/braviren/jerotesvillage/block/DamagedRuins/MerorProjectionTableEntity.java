/*
 * Block entity for a projection table that holds a nine-slot inventory and, on the server side,
 * keeps one display entity standing on the table. On each server tick, serverTick advances a
 * static countdown that every table shares. It then searches a one-block box at the table centre
 * for BossShowEntity instances. If none is there and the block state names a boss, it spawns one
 * through summonBoss; if some are there and the state names none, it discards them. The inventory
 * is exposed on every side through SidedInvWrapper handlers, and these are invalidated when the
 * block entity is removed.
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
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class MerorProjectionTableEntity extends RandomizableContainerBlockEntity implements WorldlyContainer{
    /**
     * Nine empty slots; m_6643_ reports this size, and the one-row chest menu from m_6555_ shows
     * nine slots, so both rely on this count.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(9, ItemStack.f_41583_);
    /**
     * One item-handler view per Direction value, all backed by this container.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

    public MerorProjectionTableEntity(BlockPos position, BlockState state) {
        super(BravirenVillageBlockEntities.MEROR_PROJECTION_TABLE.get(), position, state);
    }

    /**
     * Tick countdown used by serverTick. Because it is static, every table decrements the same
     * value, and loading or removing any one table resets it for all.
     */
    public static int show = 0;

    /**
     * Spawns a BossShowEntity of the type picked by boss, centred on the block 0.15 above its base
     * and turned to facing. Only 1, 2, 3, 4, 5, 8 and 21 pick a type; any other number, such as 6,
     * keeps the default built first, which is the same type as 1.
     */
    public static void summonBoss(BlockPos pos, int boss, float facing, ServerLevel serverLevel) {
        BossShowEntity shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_CORROSIVER.get(), serverLevel);
        if (boss == 1) {
            shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_CORROSIVER.get(), serverLevel);
        } else if (boss == 2) {
            shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_PURPLE_SAND_HAG.get(), serverLevel);
        } else if (boss == 3) {
            shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_GEMSTONE_MALIGNASAUR.get(), serverLevel);
        } else if (boss == 4) {
            shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_BRIGHT_LAND_BEAST.get(), serverLevel);
        } else if (boss == 5) {
            shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_SERPON_COMBAT_EXECUTER.get(), serverLevel);
        } else if (boss == 8) {
            shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_SECOND_ROUNDER_GOLEM.get(), serverLevel);
        } else if (boss == 21) {
            shows = new BossShowEntity(BravirenVillageEntityType.BOSS_SHOW_ENTITY_SEDIMENT_LORD.get(), serverLevel);
        }
        shows.mainx = pos.m_123341_();
        shows.mainy = pos.m_123342_();
        shows.mainz = pos.m_123343_();
        shows.facing = facing;
        shows.m_20343_(shows.mainx + 0.5, shows.mainy + 0.15, shows.mainz + 0.5);
        shows.m_146922_(facing);
        shows.m_5616_(facing);
        shows.m_5618_(facing);
        serverLevel.m_47205_(shows);
        // Plays the use sound at the spawned entity with volume 0.75 and pitch 0.8.
        serverLevel.m_6263_(null, shows.m_20185_(), shows.m_20186_(), shows.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, SoundSource.BLOCKS, 0.75F, 0.8f);
    }

    @Nullable
    protected static <T extends BlockEntity> BlockEntityTicker<T> createTableTicker(Level level,
                                                                                    BlockEntityType<T> blockEntityType, BlockEntityType<? extends MerorProjectionTableEntity> blockEntityType2) {
        // Returns no ticker on the client, so serverTick runs only on the server; it also returns
        // none when the requested type is not the table's own.
        return level.f_46443_ ? null : createTickerHelper(blockEntityType, blockEntityType2, (tickLevel, tickPos, tickState, tickEntity) -> {
            serverTick(tickLevel, tickPos, tickState, (MerorProjectionTableEntity) tickEntity);
        });
    }

    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(
            BlockEntityType<A> blockEntityType, BlockEntityType<E> blockEntityType2, BlockEntityTicker<? super E> blockEntityTicker) {
        // The unchecked cast relies on the two types being the same object; otherwise null is
        // returned.
        return blockEntityType2 == blockEntityType ? (BlockEntityTicker<A>) blockEntityTicker : null;
    }

    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, MerorProjectionTableEntity merorProjectionTable) {

        // Show cycles from 10 down to 0, then resets to 10. Example with one table: show 1 becomes
        // 0 and the spawn check below can pass; on the next tick 0 becomes 10. So a spawn is
        // possible only once every 11 ticks.
        if (show > 0) {
            show--;
        } else {
            show = 10;
        }
        // Uses a 1×1×1 box around the block centre. summonBoss places its entity at offsets 0.5,
        // 0.15, 0.5, which is inside this box, so later ticks find it and do not spawn another.
        List<BossShowEntity> listShow =
                level.m_45976_(BossShowEntity.class, AABB.m_165882_(new Vec3(blockPos.m_123341_() + 0.5 , blockPos.m_123342_() + 0.5,
                        blockPos.m_123343_() + 0.5), 1, 1, 1));
        // Spawns when nothing is shown and the boss type is nonzero, and discards entities when
        // some are shown and the type is 0. The two mixed cases change nothing.
        if (listShow.isEmpty() && MerorProjectionTable.getBossType(blockState) != 0) {
            if (level instanceof ServerLevel serverLevel) {
                if (show <= 0) {
                    // Facing to yaw: EAST 270, NORTH 180, WEST 90, SOUTH 0; any other direction
                    // stays 0.
                    float facing = 0;
                    if (blockState.m_61143_(MerorProjectionTable.FACING) == Direction.EAST) {
                        facing = 270f;
                    } else if (blockState.m_61143_(MerorProjectionTable.FACING) == Direction.NORTH) {
                        facing = 180f;
                    } else if (blockState.m_61143_(MerorProjectionTable.FACING) == Direction.WEST) {
                        facing = 90f;
                    } else if (blockState.m_61143_(MerorProjectionTable.FACING) == Direction.SOUTH) {
                        facing = 0f;
                    }
                    summonBoss(blockPos, MerorProjectionTable.getBossType(blockState), facing, serverLevel);
                }
            }
        } else if (!listShow.isEmpty() && MerorProjectionTable.getBossType(blockState) == 0) {
            for (BossShowEntity bossShow : listShow) {
                bossShow.m_146870_();
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // When m_59631_ returns false, the slots are first replaced with a fresh empty list, so
        // any slot missing from the tag ends up empty instead of keeping its old stack.
        if (!this.m_59631_(compound)) {
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        }
        ContainerHelper.m_18980_(compound, this.stacks);
        show = compound.m_128451_("Show");
        show = compound.m_128451_("ShowEntity");
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Items are written only when m_59634_ returns false; the shared counter is written in
        // either case.
        if (!this.m_59634_(compound)) {
            ContainerHelper.m_18973_(compound, this.stacks);
        }
        compound.m_128405_("Show", show);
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
        // Returns false at the first non-empty stack, and true when all nine slots are empty.
        for (ItemStack itemstack : stacks) {
            if (!itemstack.m_41619_())
                return false;
        }
        return true;
    }

    public Component m_6820_() {
        return Component.m_237115_("block.jerotesvillage.meror_projection_table");
    }

    @Override
    public int m_6893_() {
        return 64;
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return new ChestMenu(MenuType.f_39957_, id, inventory, this, 1);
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
        return true;
    }

    @Override
    public int[] m_7071_(Direction side) {
        // Every side sees every slot, 0 through 8.
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    /**
     * Insertion follows m_7013_, which accepts any stack in any slot; m_7157_ likewise allows
     * extraction from every slot and side.
     */
    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
        return this.m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        return true;
    }

    @Override
    public void m_7651_() {
        // Clears the counter shared by all tables, then invalidates each side handler so that code
        // holding them no longer reaches this container.
        show = 0;
        super.m_7651_();
        for (LazyOptional<? extends IItemHandler> handler : handlers)
            handler.invalidate();
    }

    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
