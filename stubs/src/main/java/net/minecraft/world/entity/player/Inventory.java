/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.player;

public class Inventory implements net.minecraft.world.Container {
    public Inventory() { }
    public net.minecraft.world.entity.player.Player f_35978_;
    /** The stacks the inventory holds. */
    public final java.util.List<net.minecraft.world.item.ItemStack> items = new java.util.ArrayList<>();
    /** Adds the stack; true once it is held. */
    public boolean m_36054_(net.minecraft.world.item.ItemStack stack) { if (stack == null || stack.m_41619_()) return false; items.add(stack); return true; }
    /** Takes the stack out of the inventory. */
    public void m_36057_(net.minecraft.world.item.ItemStack stack) { items.remove(stack); }
    /** Puts the stack back into the inventory (it never fills here). */
    public void m_150079_(java.lang.Object a0) { m_36054_((net.minecraft.world.item.ItemStack) a0); }
    /** Its slots: the 36 of the main inventory and hotbar (hotbar first). */
    @Override
    public int m_6643_() { return Math.max(36, items.size()); }
    /** The stack in the slot (empty past the stacks held). */
    @Override
    public net.minecraft.world.item.ItemStack m_8020_(int a0) { return a0 >= 0 && a0 < items.size() && items.get(a0) != null ? items.get(a0) : net.minecraft.world.item.ItemStack.f_41583_; }
    /** Puts the stack in the slot. */
    @Override
    public void m_6836_(int a0, net.minecraft.world.item.ItemStack a1) { if (a0 < 0) return; while (items.size() <= a0) items.add(net.minecraft.world.item.ItemStack.f_41583_); items.set(a0, a1 == null ? net.minecraft.world.item.ItemStack.f_41583_ : a1); }
}
