/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public interface ItemLike {
    /** The item of this (an item is its own; a block its block item, else air). */
    net.minecraft.world.item.Item m_5456_();
}
