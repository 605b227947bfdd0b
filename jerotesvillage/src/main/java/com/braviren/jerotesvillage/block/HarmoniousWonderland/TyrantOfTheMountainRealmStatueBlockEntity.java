/*
 * Holds a nine-slot inventory for the statue block. On each server tick, it spawns a statue entity
 * on the block whenever none overlaps the block's cube. One static countdown, show, is shared by
 * every instance: any statue's tick lowers it, a spawn can only happen on the tick it reaches
 * zero, and it then restarts at 10 to 14. Items are saved, loaded and sent to clients in full, and
 * every side of the block exposes all slots for insertion and extraction.
 */
package com.braviren.jerotesvillage.block.HarmoniousWonderland;

import com.braviren.jerotesvillage.entity.Other.TyrantOfTheMountainRealmStatueEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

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
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class TyrantOfTheMountainRealmStatueBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

    /**
     * Nine slots, which matches the one-row chest menu returned below.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(9, ItemStack.f_41583_);
    /**
     * One item handler wrapper per direction, six in all; they are invalidated when the block
     * entity is removed.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

    public TyrantOfTheMountainRealmStatueBlockEntity(BlockPos position, BlockState state) {
        super(BravirenVillageBlockEntities.TYRANT_OF_THE_MOUNTAIN_REALM_STATUE.get(), position, state);
    }

    public static void summonBoss(BlockPos pos, float facing, ServerLevel serverLevel) {
        TyrantOfTheMountainRealmStatueEntity shows = new TyrantOfTheMountainRealmStatueEntity(BravirenVillageEntityType.TYRANT_OF_THE_MOUNTAIN_REALM_STATUE.get(), serverLevel);
        // The entity records the block coordinates and facing it belongs to, separately from its
        // own position.
        shows.mainx = pos.m_123341_();
        shows.mainy = pos.m_123342_();
        shows.mainz = pos.m_123343_();
        shows.facing = facing;
        // Centers the entity on the block and lifts it 0.1625 above the block's base, so block 10,
        // 64, -3 places it at 10.5, 64.1625, -2.5.
        shows.m_20343_(shows.mainx + 0.5, shows.mainy + 0.0625F + 0.1F, shows.mainz + 0.5);
        shows.m_146922_(facing);
        shows.m_5616_(facing);
        shows.m_5618_(facing);
        serverLevel.m_47205_(shows);
    }

    @Nullable
    protected static <T extends BlockEntity> BlockEntityTicker<T> createTableTicker(Level level, BlockEntityType<T> blockEntityType, BlockEntityType<? extends TyrantOfTheMountainRealmStatueBlockEntity> blockEntityType2) {
        // The client gets no ticker. On the server, the helper yields a ticker only when the
        // requested type is this statue's type.
        return level.f_46443_ ? null : createTickerHelper(blockEntityType, blockEntityType2, (tickLevel, tickPos, tickState, tickEntity) -> serverTick(tickLevel, tickPos, tickState, (TyrantOfTheMountainRealmStatueBlockEntity)tickEntity));
    }

    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> blockEntityType, BlockEntityType<E> blockEntityType2, BlockEntityTicker<? super E> blockEntityTicker) {
        // The two types are compared by identity, and the unchecked cast holds whenever they
        // match.
        return blockEntityType2 == blockEntityType ? (BlockEntityTicker<A>) blockEntityTicker : null;
    }

    /**
     * Static, so a single countdown is shared by every loaded statue.
     */
    public static int show = 0;

    // Respawns the statue entity after a short random cooldown whenever none is present
    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, TyrantOfTheMountainRealmStatueBlockEntity tyrantOfTheMountainRealmStatue) {
        // Trace: from 1 it drops to 0, and a spawn may follow on this same tick; at 0 it is
        // refilled to 10 to 14 because Math.random is below 1, so the following tick cannot spawn.
        if (show > 0) {
            show--;
        } else {
            show = (int)(10 + Math.random() * 5);
        }
        if (level instanceof ServerLevel serverLevel) {
            // The search box is one block wide and centered on the block, so it sees only statue
            // entities that overlap this block's cube.
            List<TyrantOfTheMountainRealmStatueEntity> listShow = level.m_45976_(TyrantOfTheMountainRealmStatueEntity.class, AABB.m_165882_(new Vec3(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5), 1, 1, 1));
            if (listShow.isEmpty()) {
                // Spawning waits on the shared countdown, which every ticking statue lowers, so
                // with several statues loaded each one's wait gets shorter.
                if (show <= 0) {
                    float facing = 0;
                    // Maps FACING to a yaw: south 0, west 90, north 180, east 270; any other value
                    // leaves 0.
                    if (blockState.m_61143_(TyrantOfTheMountainRealmStatue.FACING) == Direction.EAST) {
                        facing = 270.0F;
                    } else if (blockState.m_61143_(TyrantOfTheMountainRealmStatue.FACING) == Direction.NORTH) {
                        facing = 180.0F;
                    } else if (blockState.m_61143_(TyrantOfTheMountainRealmStatue.FACING) == Direction.WEST) {
                        facing = 90.0F;
                    } else if (blockState.m_61143_(TyrantOfTheMountainRealmStatue.FACING) == Direction.SOUTH) {
                        facing = 0.0F;
                    }
                    summonBoss(blockPos, facing, (ServerLevel) level);
                }
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // When the parent's check on the tag returns false, the list is rebuilt at the container
        // size, so slots missing from the tag end up empty instead of keeping old items.
        if (!this.m_307714_(compound)) {
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        }
        ContainerHelper.m_18980_(compound, this.stacks);
        show = compound.m_128451_("Show");
        show = compound.m_128451_("ShowEntity");
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Items are written only when the parent's check on the tag returns false.
        if (!this.m_306148_(compound)) {
            ContainerHelper.m_18973_(compound, this.stacks);
        }
        // This writes the shared counter, so every statue saves the same value.
        compound.m_128405_("Show", show);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from the update tag returned below.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }

    @Override
    public CompoundTag m_5995_() {
        // Clients receive the full saved data, including items and the counter, without the id and
        // position metadata.
        return this.m_187480_();
    }

    @Override
    public int m_6643_() {
        // Nine with the default list, but it follows whatever list the setter installs.
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        // The container counts as empty only if every slot is empty; the first filled slot returns
        // false at once.
        for (ItemStack itemstack : this.stacks) {
            if (!itemstack.m_41619_()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Component m_6820_() {
        return Component.m_237115_("block.jerotesvillage.tyrant_of_the_mountain_realm_statue");
    }

    @Override
    public int m_6893_() {
        return 64;
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory player) {
        // A 9-slot, one-row chest layout; it relies on the stack list staying at 9 entries.
        return new ChestMenu(MenuType.f_39957_, id, player, this, 1);
    }

    @Override
    public Component m_5446_() {
        // Literal text rather than a translation, unlike the default name above.
        return Component.m_237113_("tyrant_of_the_mountain_realm_statue");
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        // Replaces the list wholesale, so its size becomes the container size.
        this.stacks = stacks;
    }

    @Override
    public boolean m_7013_(int index, ItemStack stack) {
        // Every item is accepted in every slot, so automation faces no item filter.
        return true;
    }

    @Override
    public int[] m_7071_(Direction side) {
        // Every face gets all slots, 0 to 8 with the default list.
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
        return this.m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        // Extraction is allowed from any side and any slot.
        return true;
    }

    @Override
    public void m_7651_() {
        // The counter is reset before removal, so the next tick of any remaining statue refills it
        // to 10 to 14 instead of spawning.
        show = 0;
        super.m_7651_();
        for (LazyOptional<? extends IItemHandler> handler : handlers)
            handler.invalidate();
    }

}
