/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.player;

public class StackedContents {
    public StackedContents() { }
    /**
     * The game tallies the stack for recipe matching; this empty body keeps no tally.
     */
    public void m_36491_(net.minecraft.world.item.ItemStack a0) { }
}
