// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/** Client registration of colour handlers, posted on each mod bus; they are recorded. */
public class RegisterColorHandlersEvent extends Event {
    private final BlockColors blockColors;

    protected RegisterColorHandlersEvent(BlockColors blockColors) {
        this.blockColors = blockColors;
    }

    public BlockColors getBlockColors() {
        return blockColors;
    }

    /** Tints an item stack's layer: the colour for a tint index, or -1 for none. */
    @FunctionalInterface
    public interface ItemTint {
        int getColor(ItemStack stack, int tintIndex);
    }

    /** Item tints. */
    public static class Item extends RegisterColorHandlersEvent {
        private final Map<ItemLike, ItemTint> itemColors = new LinkedHashMap<>();

        public Item(BlockColors blockColors) {
            super(blockColors);
        }

        /**
         * Takes this stub's ItemTint; Forge's register takes the game's ItemColor and adds it to
         * ItemColors.
         */
        public void register(ItemTint itemColor, ItemLike... items) {
            for (ItemLike item : items) {
                itemColors.put(item, itemColor);
            }
        }

        /** Stand-in helper: item to its colour handler, in order. */
        public Map<ItemLike, ItemTint> getItemColors() {
            return Collections.unmodifiableMap(itemColors);
        }
    }

    /** Block tints; the mod registers none. */
    public static class Block extends RegisterColorHandlersEvent {
        public Block(BlockColors blockColors) {
            super(blockColors);
        }
    }
}
