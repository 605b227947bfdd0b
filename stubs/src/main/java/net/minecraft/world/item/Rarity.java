/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * The order differs from the game's COMMON, UNCOMMON, RARE, EPIC, so ordinals do not match.
 */
public enum Rarity { RARE, UNCOMMON, COMMON, EPIC, ;
    
}
