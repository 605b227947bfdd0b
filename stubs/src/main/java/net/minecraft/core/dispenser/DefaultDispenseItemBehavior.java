/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core.dispenser;

/**
 * Its dispensing methods return null here, unlike the game's, which return an item stack.
 */
public class DefaultDispenseItemBehavior {
    public DefaultDispenseItemBehavior() { }
    protected void m_6823_(net.minecraft.core.BlockSource a0) { }
    public net.minecraft.world.item.ItemStack m_7498_(net.minecraft.core.BlockSource a0, net.minecraft.world.item.ItemStack a1) { return null; }
    public net.minecraft.world.item.ItemStack m_6115_(net.minecraft.core.BlockSource a0, net.minecraft.world.item.ItemStack a1) { return null; }
    public java.lang.Object type;
}
