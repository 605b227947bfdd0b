/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items.wrapper;

/** Several item handlers as one row of slots, in the order given. */
public class CombinedInvWrapper implements net.minecraftforge.items.IItemHandlerModifiable {
    private final net.minecraftforge.items.IItemHandlerModifiable[] handlers;
    public CombinedInvWrapper() { this(new net.minecraftforge.items.IItemHandlerModifiable[0]); }
    public CombinedInvWrapper(net.minecraftforge.items.IItemHandlerModifiable... a0) { this.handlers = a0; }
    public int getSlots() { int n = 0; for (net.minecraftforge.items.IItemHandlerModifiable h : handlers) n += h.getSlots(); return n; }
    public net.minecraft.world.item.ItemStack getStackInSlot(int slot) {
        // A negative slot is passed to the first handler as is, while Forge gives an empty stack
        // for it.
        for (net.minecraftforge.items.IItemHandlerModifiable h : handlers) { if (slot < h.getSlots()) return h.getStackInSlot(slot); slot -= h.getSlots(); }
        return net.minecraft.world.item.ItemStack.f_41583_;
    }
    public void setStackInSlot(int slot, net.minecraft.world.item.ItemStack stack) {
        for (net.minecraftforge.items.IItemHandlerModifiable h : handlers) { if (slot < h.getSlots()) { h.setStackInSlot(slot, stack); return; } slot -= h.getSlots(); }
    }
}
