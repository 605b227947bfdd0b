/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public interface DyeableLeatherItem {
    /**
     * Always 0 here; the game reads the dyed colour.
     */
    default int m_41121_(java.lang.Object a0) { return 0; }
}
