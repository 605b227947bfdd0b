/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public interface StackedContentsCompatible {
    /** Counts its stacks into the contents (for the recipe book). */
    default void m_5809_(net.minecraft.world.entity.player.StackedContents a0) { }
}
