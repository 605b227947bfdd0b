/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.player;

public class Inventory {
    public Inventory() { }
    public net.minecraft.world.entity.player.Player f_35978_;
    /** The stacks the inventory holds. */
    public final java.util.List<net.minecraft.world.item.ItemStack> items = new java.util.ArrayList<>();
    /** Adds the stack; true once it is held. */
    public boolean m_36054_(net.minecraft.world.item.ItemStack stack) { if (stack == null || stack.m_41619_()) return false; items.add(stack); return true; }
    /** Takes the stack out of the inventory. */
    public void m_36057_(net.minecraft.world.item.ItemStack stack) { items.remove(stack); }
    public void m_150079_(java.lang.Object a0) { }
}
