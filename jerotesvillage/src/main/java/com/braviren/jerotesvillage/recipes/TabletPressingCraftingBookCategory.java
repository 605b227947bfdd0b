package com.braviren.jerotesvillage.recipes;

import com.mojang.serialization.Codec;

/**
 * The recipe book category of a tablet pressing recipe. Sent over the network by its enum name
 * (read back with valueOf); in recipe files "category" may be absent and then is MISC.
 */
public enum TabletPressingCraftingBookCategory {
    /**
     * This is the only constant. The unit codec always yields it, and valueOf accepts only its
     * name.
     */
    MISC;

    /** Reads and writes the category of a recipe file's "category" field. */
    public static final Codec<TabletPressingCraftingBookCategory> CODEC = Codec.unit(() -> MISC);
}
