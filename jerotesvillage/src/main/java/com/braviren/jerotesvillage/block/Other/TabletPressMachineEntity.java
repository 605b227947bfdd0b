/*
 * Runs a timed pressing process over a five-slot inventory: slots 0–2 hold base items and slot 3
 * holds the shared ingredient. Each server tick, serverTick checks with isMakeable whether any
 * base slot has a TABLET_PRESSING recipe for the ingredient. If so, it counts makeTime down from
 * 600; at zero doMake converts one item per matching slot and consumes one ingredient each.
 * makeTime is shared with the menu through dataAccess, and per-recipe use counts are kept in
 * recipesUsed and saved with the items. Automation reaches the slots through sided wrappers: the
 * top feeds slot 3, and all other faces reach slots 0–2.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.init.BravirenVillageRecipeType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.recipes.TabletPressingRecipe;
import com.braviren.jerotesvillage.world.inventory.TabletPressMachineMenu;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Arrays;
import java.util.Iterator;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeCraftingHolder;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class TabletPressMachineEntity  extends BaseContainerBlockEntity implements WorldlyContainer, RecipeCraftingHolder, StackedContentsCompatible {
    private static final int INGREDIENT_SLOT = 3;
    /**
     * Inserting from above reaches only the ingredient slot. Bottom and side faces see only the
     * three base slots.
     */
    private static final int[] SLOTS_FOR_UP = new int[]{INGREDIENT_SLOT};
    private static final int[] SLOTS_FOR_DOWN = new int[]{0, 1, 2};
    private static final int[] SLOTS_FOR_SIDES = new int[]{0, 1, 2};
    /**
     * Five slots: 0–2 are base slots, 3 is INGREDIENT_SLOT, and slot 4 is outside both face
     * arrays.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(5, ItemStack.f_41583_);
    /**
     * Maps a recipe id to the number of times it was recorded by m_40156_. The map is written to
     * and read from the "RecipesUsed" tag.
     */
    private final Object2IntOpenHashMap<ResourceLocation> recipesUsed = new Object2IntOpenHashMap();
    /**
     * A cached lookup used only when a run finishes, to pick the recipe whose use is recorded.
     */
    private final RecipeManager.CachedCheck<Container, ? extends TabletPressingRecipe> quickCheck;
    /**
     * Ticks left in the current run. Zero means idle, and a new run starts at 600.
     */
    int makeTime;
    private boolean[] lastPotionCount;
    /**
     * The ingredient item seen when the current run started. If slot 3 later holds a different
     * item, the run is reset.
     */
    private Item ingredient;
    /**
     * Exposes makeTime at index 0 to the menu, and writes to index 0 set it. Index 1 always reads
     * 0 and ignores writes, even though the count reports 2.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        public int m_6413_(int id) {
            switch(id) {
                case 0:
                    return TabletPressMachineEntity.this.makeTime;
                default:
                    return 0;
            }
        }

        public void m_8050_(int id, int value) {
            switch(id) {
                case 0:
                    TabletPressMachineEntity.this.makeTime = value;
            }

        }

        public int m_6499_() {
            return 2;
        }
    };

    public TabletPressMachineEntity(BlockPos pos, BlockState state) {
        super((BlockEntityType) BravirenVillageBlockEntities.TABLET_PRESS_MACHINE.get(), pos, state);
        this.quickCheck = RecipeManager.m_220267_(BravirenVillageRecipeType.TABLET_PRESSING.get());
    }

    protected Component m_6820_() {
        return Component.m_237115_("block.jerotesvillage.villager_block_physician");
    }

    public int m_6643_() {
        return this.items.size();
    }

    /**
     * Returns false at the first non-empty stack and true once the iterator runs out, so an
     * inventory of only empty stacks counts as empty.
     */
    public boolean m_7983_() {
        Iterator iterator = this.items.iterator();

        ItemStack stack;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            stack = (ItemStack) iterator.next();
        } while (stack.m_41619_());

        return false;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, TabletPressMachineEntity tabletPressMachine) {
        // This is computed once, before any countdown, so the whole tick decides from the
        // inventory as it stood at the start.
        boolean isMake = isMakeable(level, tabletPressMachine.items);
        boolean isMaking = tabletPressMachine.makeTime > 0;
        ItemStack ingredientStack = tabletPressMachine.items.get(INGREDIENT_SLOT);
        if (isMaking) {
            --tabletPressMachine.makeTime;
            // Example: a run set to 600 on one tick is decremented on each later tick. On the
            // 600th of those ticks it reaches 0, and doMake runs if the inputs still match.
            boolean isDone = tabletPressMachine.makeTime == 0;
            RecipeHolder<?> recipe = null;
            if (isDone) {
                // Can yield null when the cached check finds nothing. In that case m_40156_
                // records no use, but doMake still presses.
                recipe = tabletPressMachine.quickCheck.m_213657_(tabletPressMachine, level).orElse(null);
            }

            if (isDone && isMake) {
                tabletPressMachine.m_40156_(recipe);
                doMake(level, pos, tabletPressMachine.items);
                m_155232_(level, pos, state);
            } else if (!isMake || !ingredientStack.m_150930_(tabletPressMachine.ingredient)) {
                tabletPressMachine.makeTime = 0;
                m_155232_(level, pos, state);
            }
        } else if (isMake) {
            // A new run starts only from idle, so refilling slots while a run is going does not
            // restart the 600-tick timer.
            tabletPressMachine.makeTime = 600;
            tabletPressMachine.ingredient = ingredientStack.m_41720_();
            m_155232_(level, pos, state);
        }

        // The filled-slot flags are compared with last tick's. When they differ, the new flags are
        // stored, and nothing else follows from the change.
        boolean[] slotsFilled = tabletPressMachine.getPotionBits();
        if (!Arrays.equals(slotsFilled, tabletPressMachine.lastPotionCount)) {
            tabletPressMachine.lastPotionCount = slotsFilled;
            if (!(state.m_60734_() instanceof TabletPressMachine)) {
                return;
            }

        }
    }

    private boolean[] getPotionBits() {
        // One flag per base slot. For example, items in slots 0 and 2 give {true, false, true}.
        boolean[] bits = new boolean[3];

        for (int slot = 0; slot < 3; ++slot) {
            if (!this.items.get(slot).m_41619_()) {
                bits[slot] = true;
            }
        }

        return bits;
    }

    @Nullable
    private static TabletPressingRecipe findMatchingRecipe(Level level, ItemStack base, ItemStack addition) {
        // Scans every recipe of the TABLET_PRESSING type and returns the first whose base list
        // accepts base and whose addition list accepts addition. The result is null if none fits.
        return level.m_7465_().m_44013_(BravirenVillageRecipeType.TABLET_PRESSING.get()).stream().map((holder) -> (TabletPressingRecipe) holder.f_291008_()).filter((recipe) -> matchesIngredients(recipe.getBase(), base) && matchesIngredients(recipe.getAddition(), addition)).findFirst().orElse(null);
    }

    private static boolean matchesIngredients(NonNullList<Ingredient> ingredients, ItemStack itemStack) {
        // Any one entry in the list is enough to match, and an empty list never matches.
        return ingredients.stream().anyMatch((ingredient) -> ingredient.test(itemStack));
    }

    private static boolean isMakeable(Level level, NonNullList<ItemStack> items) {
        // An empty ingredient slot rules out every recipe before any base slot is checked.
        ItemStack ingredientStack = items.get(INGREDIENT_SLOT);
        if (ingredientStack.m_41619_()) {
            return false;
        } else {
            for (int slot = 0; slot < 3; ++slot) {
                ItemStack baseStack = items.get(slot);
                if (!baseStack.m_41619_()) {
                    TabletPressingRecipe recipe = findMatchingRecipe(level, baseStack, ingredientStack);
                    if (recipe != null) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    private static void doMake(Level level, BlockPos pos, NonNullList<ItemStack> items) {
        ItemStack ingredientStack = items.get(INGREDIENT_SLOT);

        // Each non-empty base slot is handled on its own. A slot converts one item only if a
        // recipe matches it together with the current ingredient stack.
        for (int slot = 0; slot < 3; ++slot) {
            ItemStack baseStack = items.get(slot);
            if (!baseStack.m_41619_()) {
                TabletPressingRecipe recipe = findMatchingRecipe(level, baseStack, ingredientStack);
                if (recipe != null) {
                    // The result is copied so the recipe's own stack is never handed out or
                    // changed.
                    ItemStack result = recipe.getResult().m_41777_();
                    baseStack.m_41774_(1);
                    if (baseStack.m_41619_()) {
                        // When the last base item is used up, the result takes its place in the
                        // same slot.
                        items.set(slot, result);
                    } else {
                        // The slot still holds base items, so the result is dropped in front of the machine
                        ItemEntity itemEntity;
                        // The drop lands half a block outside the face given by FACING: north at
                        // z−0.5, south at z+1.5, west at x−0.5. Any other facing lands at x+1.5.
                        if (level.m_8055_(pos).m_61143_(TabletPressMachine.FACING) == Direction.NORTH) {
                            itemEntity = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() - 0.5, result);
                        } else if (level.m_8055_(pos).m_61143_(TabletPressMachine.FACING) == Direction.SOUTH) {
                            itemEntity = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 1.5, result);
                        } else if (level.m_8055_(pos).m_61143_(TabletPressMachine.FACING) == Direction.WEST) {
                            itemEntity = new ItemEntity(level, pos.m_123341_() - 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, result);
                        } else {
                            itemEntity = new ItemEntity(level, pos.m_123341_() + 1.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, result);
                        }

                        // The position is set again with the same offsets after construction, and
                        // the velocity is then zeroed so the drop stays where it was placed.
                        if (level.m_8055_(pos).m_61143_(TabletPressMachine.FACING) == Direction.NORTH) {
                            itemEntity.m_20343_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() - 0.5);
                        } else if (level.m_8055_(pos).m_61143_(TabletPressMachine.FACING) == Direction.SOUTH) {
                            itemEntity.m_20343_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 1.5);
                        } else if (level.m_8055_(pos).m_61143_(TabletPressMachine.FACING) == Direction.WEST) {
                            itemEntity.m_20343_(pos.m_123341_() - 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
                        } else {
                            itemEntity.m_20343_(pos.m_123341_() + 1.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
                        }

                        itemEntity.m_20334_(0.0, 0.0, 0.0);
                        level.m_7967_(itemEntity);
                    }

                    // Each converted slot consumes one ingredient, so three matching slots use up
                    // to three ingredients in one run. An emptied stack is replaced by the shared
                    // empty stack.
                    ingredientStack.m_41774_(1);
                    items.set(INGREDIENT_SLOT, ingredientStack.m_41619_() ? ItemStack.f_41583_ : ingredientStack);
                }

                // The sound plays for every non-empty base slot, even one that had no matching
                // recipe.
                level.m_5594_(null, pos, BravirenVillageSounds.TABLET_PRESS_MACHINE_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }

    }


    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The list is rebuilt at the current slot count (5) so that slots missing from the tag
        // stay empty.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, this.items);
        // Read as a short, which pairs with the short written by m_183515_. A timer of at most 600
        // fits in that range.
        this.makeTime = tag.m_128448_("MakeTime");
        CompoundTag recipesUsed = tag.m_128469_("RecipesUsed");
        Iterator keys = recipesUsed.m_128431_().iterator();

        // Saved counts are added to the existing map with put. Ids already present are
        // overwritten, and other entries are kept.
        while (keys.hasNext()) {
            String key = (String) keys.next();
            this.recipesUsed.put(new ResourceLocation(key), recipesUsed.m_128451_(key));
        }

    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128376_("MakeTime", (short) this.makeTime);
        ContainerHelper.m_18973_(tag, this.items);
        CompoundTag recipesUsed = new CompoundTag();
        // Each recipe id is saved as a string key with its use count as an int.
        this.recipesUsed.forEach((location, count) -> recipesUsed.m_128405_(location.toString(), count));
        tag.m_128365_("RecipesUsed", recipesUsed);
    }

    public ItemStack m_8020_(int slot) {
        // An out-of-range index returns the empty stack instead of throwing.
        return slot >= 0 && slot < this.items.size() ? this.items.get(slot) : ItemStack.f_41583_;
    }

    public ItemStack m_7407_(int slot, int amount) {
        return ContainerHelper.m_18969_(this.items, slot, amount);
    }

    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(this.items, slot);
    }

    public void m_6836_(int slot, ItemStack stack) {
        // Writes to an out-of-range slot are ignored.
        if (slot >= 0 && slot < this.items.size()) {
            this.items.set(slot, stack);
        }

    }

    public boolean m_6542_(Player player) {
        return Container.m_272074_(this, player);
    }

    public boolean m_7013_(int slot, ItemStack stack) {
        // Any item may go into any slot. Which slots automation can reach is limited only by the
        // face arrays.
        return true;
    }

    public int[] m_7071_(Direction side) {
        if (side == Direction.UP) {
            return SLOTS_FOR_UP;
        } else {
            return side == Direction.DOWN ? SLOTS_FOR_DOWN : SLOTS_FOR_SIDES;
        }
    }

    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction global) {
        return this.m_7013_(slot, stack);
    }

    public boolean m_7157_(int slot, ItemStack stack, Direction global) {
        // Extraction through a side is allowed only from the base slots 0–2, never from the
        // ingredient slot or slot 4.
        return slot < 3;
    }

    public void m_6211_() {
        this.items.clear();
    }

    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return new TabletPressMachineMenu(id, inventory, this, this.dataAccess);
    }

    LazyOptional<? extends IItemHandler>[] handlers;

    {
        // Three wrappers are built, for UP, DOWN and NORTH. getCapability indexes them in that
        // order.
        this.handlers = SidedInvWrapper.create(this, new Direction[]{Direction.UP, Direction.DOWN, Direction.NORTH});
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // A null facing, or a block entity flagged by f_58859_, falls through to super.
        if (capability == ForgeCapabilities.ITEM_HANDLER && facing != null && !this.f_58859_) {
            LazyOptional optional;
            switch (facing) {
                case UP:
                    optional = this.handlers[0].cast();
                    break;
                case DOWN:
                    optional = this.handlers[1].cast();
                    break;
                default:
                    // Every horizontal face uses the wrapper built for NORTH, which exposes
                    // SLOTS_FOR_SIDES.
                    optional = this.handlers[2].cast();
            }

            return optional;
        } else {
            return super.getCapability(capability, facing);
        }
    }

    public void invalidateCaps() {
        super.invalidateCaps();

        for (int x = 0; x < this.handlers.length; ++x) {
            // Each wrapper is invalidated so holders of the old optionals stop using them.
            // reviveCaps must then build new ones.
            this.handlers[x].invalidate();
        }

    }

    public void reviveCaps() {
        super.reviveCaps();
        // New wrappers are created because the invalidated ones cannot be reused.
        this.handlers = SidedInvWrapper.create(this, new Direction[]{Direction.UP, Direction.DOWN, Direction.NORTH});
    }

    public void m_40156_(@Nullable RecipeHolder<?> recipe) {
        if (recipe != null) {
            ResourceLocation id = recipe.f_291676_();
            // A null recipe is ignored. Otherwise the id's count goes up by one, starting from 0
            // for an id not yet in the map.
            this.recipesUsed.addTo(id, 1);
        }

    }

    @Nullable
    public RecipeHolder<?> m_40158_() {
        return null;
    }

    public void m_5809_(StackedContents packer) {
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            ItemStack stack = (ItemStack) iterator.next();
            // Every stack is passed to the packer, empty ones included.
            packer.m_36491_(stack);
        }

    }
}
