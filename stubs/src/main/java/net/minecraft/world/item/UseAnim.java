/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * The order differs from the game's and SPYGLASS is missing, so ordinals do not match.
 */
public enum UseAnim { NONE, DRINK, CROSSBOW, EAT, TOOT_HORN, BLOCK, SPEAR, BRUSH, BOW, ;
    
}
