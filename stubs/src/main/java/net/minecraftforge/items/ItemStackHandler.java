/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items;

/** A handler over a fixed number of item slots, kept in a list. */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> stacks;
    public ItemStackHandler() { this(1); }
    public ItemStackHandler(int a0) { this.stacks = net.minecraft.core.NonNullList.m_122780_(a0, net.minecraft.world.item.ItemStack.f_41583_); }
    @Override public int getSlots() { return this.stacks.size(); }
    @Override public net.minecraft.world.item.ItemStack getStackInSlot(int a0) { return this.stacks.get(a0); }
    public void setStackInSlot(int a0, net.minecraft.world.item.ItemStack a1) { this.stacks.set(a0, a1); }
    /**
     * Unlike Forge, changes never call onContentsChanged.
     */
    @Override public net.minecraft.world.item.ItemStack extractItem(int a0, int a1, boolean a2) {
        net.minecraft.world.item.ItemStack s = this.stacks.get(a0);
        if (a1 <= 0 || s == null || s.m_41619_()) return net.minecraft.world.item.ItemStack.f_41583_;
        if (a2) { net.minecraft.world.item.ItemStack c = s.m_41777_(); c.m_41764_(Math.min(a1, s.m_41613_())); return c; }
        return s.m_41620_(a1);
    }
}
