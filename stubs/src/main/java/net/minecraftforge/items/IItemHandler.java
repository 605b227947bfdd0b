/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items;

/** Slots of items that can be read and taken from. */
public interface IItemHandler {
    int getSlots();
    net.minecraft.world.item.ItemStack getStackInSlot(int slot);
    /** Takes up to amount items from the slot (only reports them when simulating). */
    default net.minecraft.world.item.ItemStack extractItem(int slot, int amount, boolean simulate) {
        net.minecraft.world.item.ItemStack in = getStackInSlot(slot);
        if (in == null || in.m_41619_() || amount <= 0) return net.minecraft.world.item.ItemStack.f_41583_;
        net.minecraft.world.item.ItemStack out = in.m_41777_();
        int n = Math.min(amount, in.m_41613_());
        out.m_41764_(n);
        if (!simulate) in.m_41774_(n);
        return out;
    }
}
