/*
 * Holds nine item slots for a letter box block, saves them along with a per-box tick count, and
 * swaps one stack of Items.f_42616_ for Items.f_42517_ each time that count reaches 3000. The
 * static itemsTick drives this: each call bumps the given box's boxTick, and on the 3000th call it
 * resets the counter and converts at most one slot. Opening goes through openersCounter, which
 * counts only players whose BravirenChestMenu wraps this box, and whose two sound callbacks both
 * play SoundEvents.f_12065_ near the block's facing side.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.world.inventory.BravirenChestMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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

/**
 * Block entity for a nine-slot letter box that turns stacks of Items.f_42616_ into Items.f_42517_
 * on a timer. Each box keeps its own timer.
 */
public class VillagerLetterBoxEntity extends RandomizableContainerBlockEntity {

    /**
     * Fixed at nine slots to match m_6643_(), each starting as ItemStack.f_41583_.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);
    /**
     * Tracks which players have this box open; m_142718_ decides who counts.
     */
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        protected void m_142292_(Level level, BlockPos pos, BlockState state) {
            VillagerLetterBoxEntity.this.playSound(state, SoundEvents.f_12065_);
        }

        protected void m_142289_(Level level, BlockPos pos, BlockState state) {
            VillagerLetterBoxEntity.this.playSound(state, SoundEvents.f_12065_);
        }

        // Does nothing with the previous and new opener counts.
        protected void m_142148_(Level level, BlockPos pos, BlockState state, int previousCount, int openCount) {
        }

        // A player counts as an opener only while their open menu is a BravirenChestMenu backed by
        // this exact box.
        protected boolean m_142718_(Player player) {
            if (player.f_36096_ instanceof BravirenChestMenu) {
                Container container = ((BravirenChestMenu)player.f_36096_).getContainer();
                return container == VillagerLetterBoxEntity.this;
            } else {
                return false;
            }
        }
    };

    /**
     * Binds the entity to the VILLAGER_LETTER_BOX type, so that registration must be resolvable
     * whenever a box is created.
     */
    public VillagerLetterBoxEntity(BlockPos pos, BlockState state) {
        super(BravirenVillageBlockEntities.VILLAGER_LETTER_BOX.get(), pos, state);
    }

    /**
     * These fields are static, so every letter box shares them. Each ticking box adds one to
     * its own boxTick.
     */
    private static int letterTickMax = 3000;
    public static int letterTick = 0;
    /**
     * Per-instance counter advanced by itemsTick and saved under LetterTick, so a reloaded box
     * resumes its countdown instead of starting over.
     */
    private int boxTick = 0;

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // Items are written only when m_306148_ returns false; the two timer values are written
        // either way.
        if (!this.m_306148_(nbt)) {
            ContainerHelper.m_18973_(nbt, this.items);
        }
        nbt.m_128405_("LetterTickMax", letterTickMax);
        nbt.m_128405_("LetterTick", this.boxTick);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Replaces the list with m_6643_() empty slots before reading, so slots absent from the
        // tag end up empty rather than keeping earlier stacks.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_307714_(nbt)) {
            ContainerHelper.m_18980_(nbt, this.items);
        }
        // Loading any box overwrites the shared maximum for all boxes.
        letterTickMax = nbt.m_128451_("LetterTickMax");
        this.boxTick = nbt.m_128451_("LetterTick");
    }

    // Every 3000 ticks, replaces the first matching stack with a new one, sometimes enchanted.
    public static void itemsTick(Level pLevel, BlockPos pPos, BlockState pState, VillagerLetterBoxEntity pBlockEntity) {
        pBlockEntity.boxTick++;
        // Each box counts its own ticks.
        if (pBlockEntity.boxTick >= 3000) {
            // Reset before scanning, so a cycle with no matching slot still waits another full
            // 3000 ticks.
            pBlockEntity.boxTick = 0;
            NonNullList<ItemStack> items = pBlockEntity.m_7086_();
            for (int i = 0; i < pBlockEntity.m_6643_(); i++) {
                int count = items.get(i).m_41613_();
                ItemStack item = new ItemStack(Items.f_42517_, count);
                // A replacement is built and rolled for every scanned slot, matching or not; the
                // chance is count percent, so a stack of 40 enchants when the roll is under 0.4.
                if(Math.random() < count * 0.01) {
                    ItemStack itemStack = new ItemStack(Items.f_42517_, 1);
                    // Half the count capped at 32: 40 gives 20, 64 gives 32, 1 gives 0.
                    int level = Math.min(32, count / 2);
                    // Built from a one-item stack, so an enchanted result turns a stack of 40 into
                    // a single item rather than 40 plain ones.
                    item = EnchantmentHelper.m_220292_(RandomSource.m_216327_(), itemStack, level, false);
                }
                // Only the first slot holding Items.f_42616_ is converted; the return leaves later
                // matches for the next cycle.
                if(items.get(i).m_41720_() == Items.f_42616_) {
                    items.set(i, item);
                    // items is the list m_7086_ returned, so the field ends up holding the same
                    // list.
                    pBlockEntity.m_6520_(items);
                    return;
                }
            }
        }
    }

    @Override
    public int m_6643_() {
        return 9;
    }

    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    protected void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
    }

    protected Component m_6820_() {
        return Component.m_237115_("block.jerotesvillage.villager_block_messenger");
    }

    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        // Passes this box as the container, which is what m_142718_ compares against.
        return BravirenChestMenu.oneRow(containerId, inventory, this);
    }

    public void m_5856_(Player player) {
        // Players for whom player.m_5833_() is true, or any call while f_58859_ is set, never
        // reach the opener count.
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
            // Asks openersCounter to re-evaluate the openers at this box's position, under the
            // same f_58859_ guard.
            this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(), this.m_58900_());
        }

    }

    void playSound(BlockState state, SoundEvent sound) {
        Vec3i normal = ((Direction)state.m_61143_(VillagerLetterBox.FACING)).m_122436_();
        // Centre of the block plus half the facing vector: for (0,0,-1), z = pos.z + 0.5 - 0.5,
        // which lands on that face.
        double x = (double)this.f_58858_.m_123341_() + 0.5 + (double)normal.m_123341_() / 2.0;
        double y = (double)this.f_58858_.m_123342_() + 0.5 + (double)normal.m_123342_() / 2.0;
        double z = (double)this.f_58858_.m_123343_() + 0.5 + (double)normal.m_123343_() / 2.0;
        // Volume 0.5, with pitch between 0.9 and 1.0 from the level's random source.
        this.f_58857_.m_6263_((Player)null, x, y, z, sound, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
    }

}
